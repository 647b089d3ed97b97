/*
 * Shows each dialog on a bare FragmentActivity, or on the main screen where the app opens it, and
 * checks what it displays and what its listener receives. Listeners append to the shared builder
 * got, so that string records which callbacks ran, in order, with their values. show commits the
 * fragment under the tag "dlg" and returns its view. tap clicks an id, lets a second of
 * main-looper time pass and reports whether the fragment is still attached. Pickers are read
 * through columns, which renders each wheel as its labels and selected index and each fixed column
 * as its text.
 */
package com.solvania.cxl;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.WelcomeActivity;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.dialog.AlertDialog;
import com.solvania.cxl.dialog.CaseTypeDialog;
import com.solvania.cxl.dialog.ConfirmDialog;
import com.solvania.cxl.dialog.DatePickerDlg;
import com.solvania.cxl.dialog.DepAndEpPickerDialog;
import com.solvania.cxl.dialog.DurationPickerDlg;
import com.solvania.cxl.dialog.ImagePickerDialog;
import com.solvania.cxl.dialog.InterestTypeDialog;
import com.solvania.cxl.dialog.LegalTypeDialog;
import com.solvania.cxl.dialog.LoadingDialog;
import com.solvania.cxl.dialog.PenalTypeDialog;
import com.solvania.cxl.dialog.PickTextDlg;
import com.solvania.cxl.dialog.PictureShowDlg;
import com.solvania.cxl.dialog.ProvicePickDialog;
import com.solvania.cxl.dialog.TextInputDialog;
import com.solvania.cxl.dialog.TextPickDialog;
import com.solvania.cxl.dialog.TimePickerDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialogs callers open, hosted as they host them. */
public class DialogsTest extends AppTestBase {

    /**
     * A fresh host for each test instance, so no dialog carries over from another test.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Collects the callbacks in the order they ran.
     */
    private final StringBuilder got = new StringBuilder();

    /** Shows the dialog on the host and answers its view. */
    private View show(DialogFragment dlg) {
        dlg.show(host.getSupportFragmentManager(), "dlg");
        // Running the looper commits the show transaction, so the dialog's view exists when
        // returned.
        shadowOf(getMainLooper()).idle();
        return dlg.getView();
    }

    /** Taps the view and lets the closing animation end; answers whether the dialog is still up. */
    private boolean tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tag stays registered while the dialog is shown, so false means it closed.
        return host.getSupportFragmentManager().findFragmentByTag("dlg") != null;
    }

    @Test
    public void confirmAndAlertRunTheirListenerAndClose() {
        ConfirmDialog confirm = new ConfirmDialog().setDesc("确认拨打客服电话？").setSureLabel("拨打")
                .setSureListener(() -> got.append("sure|")).setCancelListener(() -> got.append("cancel|"));
        View root = show(confirm);
        // The texts read description, the cancel label, then the sure label set above.
        assertTrue(texts(root).startsWith("确认拨打客服电话？|取消|拨打|"));
        assertFalse(tap(root, R.id.dlgbtn_right));
        // The same instance is shown again; its left button runs the cancel listener and closes
        // it.
        assertFalse(tap(show(confirm), R.id.dlgbtn_left));
        assertEquals("sure|cancel|", got.toString());

        // setDismiss(false) leaves closing to the caller (the update offer).
        root = show(new ConfirmDialog().setDismiss(false).setContentView(R.layout.content_dlg_update)
                .setSureListener(() -> got.append("update|")));
        // With a content view set and no description, the description view is gone.
        assertEquals(View.GONE, root.findViewById(R.id.dlg_desc).getVisibility());
        // The right button runs the listener but the dialog stays up.
        assertTrue(tap(root, R.id.dlgbtn_right));
        assertEquals("sure|cancel|update|", got.toString());

        // The update dialog is still open and is dismissed by hand before the alert takes the tag.
        TextView body = new TextView(host);
        body.setText("押金已退回");
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("dlg")).dismiss();
        AlertDialog alert = new AlertDialog().setContentView(body).setSureListener(() -> got.append("ok|"));
        root = show(alert);
        // The body view replaces the description, followed by the fixed confirm label.
        assertEquals("押金已退回|我知道了|", texts(root));
        assertFalse(tap(root, R.id.text_confirm));
        // Shown a second time, the alert again runs its listener and closes.
        assertFalse(tap(show(alert), R.id.text_confirm));
        assertEquals("sure|cancel|update|ok|ok|", got.toString());
    }

    @Test
    public void advertisementShowsOncePerDay() throws Exception {
        // The advertisement fragment comes up on the first main screen; its banner has one page
        // per image in the stored base configuration.
        MainActivity main = follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        shadowOf(getMainLooper()).idle();
        Fragment advert = main.getSupportFragmentManager().findFragmentByTag("advertise");
        assertNotNull(advert);
        ViewPager banner = (ViewPager) ((ViewGroup) advert.getView().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(HtPrefs.getBaseUrl(main).getImgArr().size(), banner.getAdapter().getCount());
        // The close image removes the fragment once its animation has run.
        advert.getView().findViewById(R.id.image_cancel).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("advertise"));

        // The same day a new start shows none; a day later it shows again.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag("advertise"));
        // Moving the stored time back 25 hours, 90,000,000 ms, puts the last showing more than a
        // day ago, so the next resume shows it again.
        HtPrefs.setAdvertisementTime(main, System.currentTimeMillis() - 25 * 3600 * 1000L);
        again.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertNotNull(again.get().getSupportFragmentManager().findFragmentByTag("advertise"));
    }

    @Test
    public void progressAndLoadingBlockUntilClosed() throws Exception {
        MainActivity main = follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        // At 30 the progress dialog shows 30%; back does not close it, while 100 does.
        main.showUpgradeProgress(30);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("30%", ((TextView) progress.findViewById(R.id.textView_progress)).getText().toString());
        progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(progress.isShowing());
        main.showUpgradeProgress(100);
        assertFalse(progress.isShowing());

        // Back leaves the first loading dialog up; the second, built with setCancelable(true) and
        // no message, hides its text and closes on back.
        LoadingDialog loading = new LoadingDialog.Builder(host).setMessage("提交中").create();
        loading.show();
        assertEquals("提交中", ((TextView) loading.findViewById(R.id.text_loading)).getText().toString());
        loading.onBackPressed();
        assertTrue(loading.isShowing());
        loading = new LoadingDialog.Builder(host).setShowMessage(false).setCancelable(true).create();
        loading.show();
        assertEquals(View.GONE, loading.findViewById(R.id.text_loading).getVisibility());
        loading.onBackPressed();
        assertFalse(loading.isShowing());
    }

    @Test
    public void textInputReturnsTypedText() {
        // The field starts with the set text, and the listener gets whatever the field holds at
        // confirm.
        View root = show(new TextInputDialog().setText("旧备注").setListener(t -> got.append(t)));
        EditText edit = (EditText) root.findViewById(R.id.comment_edit);
        assertEquals("旧备注", edit.getText().toString());
        edit.setText("新备注");
        assertFalse(tap(root, R.id.confirm));
        assertEquals("新备注", got.toString());
    }

    /** The columns pickerGroup shows: a wheel's labels and start, or a fixed label. */
    private static String columns(View root) {
        ViewGroup group = (ViewGroup) root.findViewById(R.id.scroller_group);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View c = group.getChildAt(i);
            // A NumberPicker reads as its labels, '@' and the selected index; any other child is
            // cast to TextView and reads as its text; every column ends with '|'.
            sb.append(c instanceof NumberPicker ? Arrays.toString(((NumberPicker) c).getDisplayedValues()) + "@"
                    + ((NumberPicker) c).getValue() : ((TextView) c).getText()).append('|');
        }
        return sb.toString();
    }

    /**
     * Sets the wheel at that child index of scroller_group to row; column indexes count fixed
     * label columns too.
     */
    private static void turn(View root, int column, int row) {
        ((NumberPicker) ((ViewGroup) root.findViewById(R.id.scroller_group)).getChildAt(column)).setValue(row);
    }

    /** Shows a one-column picker over labels set to start, checks it, picks the last label. */
    private void pickLast(PickTextDlg dlg, String[] labels, String start) {
        View root = show(dlg);
        // The expected start index is the start label's position in labels.
        assertEquals(Arrays.toString(labels) + "@" + Arrays.asList(labels).indexOf(start) + "|", columns(root));
        turn(root, 0, labels.length - 1);
        // Confirm must close the dialog after handing the last label to its listener.
        assertFalse(tap(root, R.id.btn_confirm));
    }

    @Test
    public void pickersShowLabelsStartAtValueAndHandOverThePick() {
        String[] sizes = {"小", "中", "大"};
        // The wheel starts at the label given by setType.
        View root = show(new TextPickDialog().setStr(sizes).setType("中").setListener((TextPickDialog.TextPickListener) t -> got.append(t).append('|')));
        assertEquals("[小, 中, 大]@1|", columns(root));
        turn(root, 0, 0);
        // Cancel closes without calling the listener, even after the wheel moved.
        assertFalse(tap(root, R.id.btn_cancel));
        assertEquals("", got.toString());
        // Confirm without turning hands over the start label.
        assertFalse(tap(show(new TextPickDialog().setStr(sizes).setType("大")
                .setListener((TextPickDialog.TextPickListener) t -> got.append(t).append('|'))), R.id.btn_confirm));
        assertEquals("大|", got.toString());

        // Cleared so the string below holds only the pickLast results.
        got.setLength(0);
        pickLast(new CaseTypeDialog().setType("行政诉讼")
                .setListener((CaseTypeDialog.CaseTypeListener) t -> got.append(t).append('|')), CaseTypeDialog.str, "行政诉讼");
        pickLast(new ProvicePickDialog().setProvince("北京")
                .setListener((ProvicePickDialog.ProvincePickListener) t -> got.append(t).append('|')), ProvicePickDialog.PROVINCES, "北京");
        // This listener also gets the index, appended after the label; here the start label is
        // also the last, shown as index 4 in the expected string.
        pickLast(new InterestTypeDialog().setType("五年以上")
                .setListener((InterestTypeDialog.InterestTypeListener) (t, i) -> got.append(t + i).append('|')), InterestTypeDialog.str, "五年以上");
        pickLast(new PenalTypeDialog().setType("审判阶段")
                .setListener((PenalTypeDialog.PenalTypeListener) t -> got.append(t).append('|')), PenalTypeDialog.str, "审判阶段");
        pickLast(new LegalTypeDialog().setType("离婚案件")
                .setListener((LegalTypeDialog.LegalTypeListener) t -> got.append(t).append('|')), LegalTypeDialog.str, "离婚案件");
        String[] deps = {"财务部", "法务部"};
        // Two departments: picking the last gives 法务部 with index 1.
        pickLast(new DepAndEpPickerDialog().setList(Arrays.asList(deps)).setContent("财务部")
                .setListener((DepAndEpPickerDialog.TextPickListener) (t, i) -> got.append(t + i).append('|')), deps, "财务部");
        // Each entry is the last label of that dialog's list, in call order.
        assertEquals("刑事案件|海南|五年以上4|审判阶段|管辖权异议不成立案件|法务部1|", got.toString());
    }

    @Test
    public void timeAndDurationPickersKeepUnitColumnsFixed() {
        View root = show(new TimePickerDialog().setTime(13, 45).setListener((h, m) -> got.append(h + ":" + m + "|")));
        String columns = columns(root);
        // Wheels alternate with fixed unit labels: hours 0 to 23 at 13, the hour label, minutes 0
        // to 59 at 45, the minute label.
        assertTrue(columns, columns.startsWith("[0, 1, 2,") && columns.contains(", 23]@13|时|[0, 1,")
                && columns.endsWith(", 59]@45|分|"));
        // Column 0 is the hour wheel and column 2 the minute wheel, since column 1 is a label;
        // this picks 8 and 5.
        turn(root, 0, 8);
        turn(root, 2, 5);
        assertFalse(tap(root, R.id.btn_confirm));

        root = show(new TimePickerDialog().setListener((h, m) -> got.append(h + ":" + m + "|")));
        // Without setTime both wheels start at 0, and cancel adds nothing to got.
        assertTrue(columns(root), columns(root).contains("@0|时|") && columns(root).endsWith("@0|分|"));
        assertFalse(tap(root, R.id.btn_cancel));

        root = show(new DurationPickerDlg().setDuration(2, 30).setListener((h, m) -> got.append(h + "h" + m + "|")));
        columns = columns(root);
        // The duration hour wheel ends at 19 and starts at 2; minutes step by 15, so 30 sits at
        // index 2.
        assertTrue(columns, columns.endsWith(", 19]@2|小时|[0, 15, 30, 45]@2|分|"));
        // Index 3 is 45 minutes, so the listener gets 2 and 45.
        turn(root, 2, 3);
        assertFalse(tap(root, R.id.btn_confirm));
        assertEquals("8:5|2h45|", got.toString());
    }

    @Test
    public void datePickerHandsOverDateAndTime() {
        // DatePicker months count from zero, so the month passed to updateDate reaches the
        // listener one higher, as the expected string shows.
        View root = show(new DatePickerDlg().setListener((y, mo, d, h, mi) -> got.append(y + "-" + mo + "-" + d + " " + h + ":" + mi)));
        ((DatePicker) root.findViewById(R.id.date_picker)).updateDate(2026, 11, 24);
        TimePicker time = (TimePicker) root.findViewById(R.id.time_picker);
        time.setHour(18);
        time.setMinute(5);
        assertFalse(tap(root, R.id.btn_confirm));
        assertEquals("2026-12-24 18:5", got.toString());
    }

    @Test
    public void imagePickerTellsCameraFromGallery() {
        // The listener's flag is true for the camera button and false for the gallery.
        assertFalse(tap(show(new ImagePickerDialog().setListener(camera -> got.append(camera).append('|'))), R.id.take_photo));
        assertFalse(tap(show(new ImagePickerDialog().setListener(camera -> got.append(camera).append('|'))), R.id.image_gallery));
        assertEquals("true|false|", got.toString());
    }

    @Test
    public void pictureShowHasAPageForEachPicture() throws Exception {
        // Image URLs point at the server's images path, derived from the root the same way as
        // update.url.
        String images = server.root().replace("api/app/", "images/");
        List<String> urls = Arrays.asList(images + "banner0.png", images + "banner1.png");
        final ViewPager pager = (ViewPager) show(new PictureShowDlg().setPictures(urls)).findViewById(R.id.dlg_frame);
        assertEquals(2, pager.getAdapter().getCount());
        // The pages load their images asynchronously, so both drawables are awaited rather than
        // checked at once.
        waitFor(() -> pager.getChildCount() == 2 && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
    }
}
