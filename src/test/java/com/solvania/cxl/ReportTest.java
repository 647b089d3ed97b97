/*
 * Submits fault and violation reports through their screens and checks what the stub server
 * recorded. A report needs a bike number, typed or scanned, and at least one type picked from a
 * list that loads from the server. The validation toasts come in that order. A fault report on the
 * bike being ridden also ends the ride on the server and opens the resulting order. Server state
 * is built and read inside `onServer`.
 */
package com.solvania.cxl;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvania.cxl.act.CustomeFrg;
import com.solvania.cxl.act.TitleFragAct;
import com.solvania.cxl.frg.FaultFrg;
import com.solvania.cxl.frg.ScanFrg;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fault and violation reports. */
public class ReportTest extends AppTestBase {

    @Test
    public void faultReportOnTheRiddenBikeEndsTheRideAndOpensTheOrder() throws Exception {
        // Seeds a ride of 10 minutes on bike 10001, with a trail that starts at the bike's
        // position.
        final State.User u = onServer(() -> {
            State.User user = server.state().addUser("13900002222", "pass1234");
            State.Ride r = new State.Ride();
            r.uid = user.uid;
            r.bike = server.state().bikes.get("10001");
            r.start = System.currentTimeMillis() - 10 * 60000L;
            r.trail.add(new double[]{r.bike.lat, r.bike.lng});
            server.state().rides.put(user.uid, r);
            return user;
        });
        login(u);
        TitleFragAct service = open(CustomeFrg.class);
        click(service.findViewById(R.id.row_fault));
        TitleFragAct fault = follow(service);
        // The fault form is prefilled with the number of the bike being ridden.
        assertEquals("10001", text(fault, R.id.edit_number));
        // Picks the first type; the report sends its position, "0", as `failNum`.
        click(type(fault, R.id.rv_above, 0));
        click(fault.findViewById(R.id.text_commit));
        waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(fault.isFinishing());
        // The fault report ends the ride on the server and leaves an unpaid order for bike 10001.
        assertTrue(onServer(() -> server.state().rides.isEmpty()));
        assertEquals("10001", onServer(() -> server.state().unpaidOrder(u.uid).carNum));
        assertEquals("0", onServer(() -> server.state().faultReports.get(0).getString("failNum")));

        // The order detail is the screen the fault form started as it finished.
        final TitleFragAct order = follow(fault);
        // The fare for the 10-minute ride is 1.00, and the order offers a recharge instead of
        // payment.
        waitFor(() -> text(order, R.id.text_detail).startsWith("车费1.00元"));
        assertEquals("充值", text(order, R.id.text_pay));
    }

    @Test
    public void faultReportNeedsANumberAndAType() throws Exception {
        login(onServer(() -> server.state().addUser("13900002222", "pass1234")));
        TitleFragAct fault = open(FaultFrg.class);
        // With no bike number the form stops at the first check.
        click(fault.findViewById(R.id.text_commit));
        assertEquals("请输入车辆编号", ShadowToast.getTextOfLatestToast());

        scan(fault, "https://bike.example/?carNum=10004");
        assertEquals("10004", text(fault, R.id.edit_number));
        click(fault.findViewById(R.id.text_commit));
        assertEquals("至少选择一项故障内容", ShadowToast.getTextOfLatestToast());
        // Lets anything posted by the rejected commit run before checking that no report reached
        // the server.
        ShadowLooper.idleMainLooper();
        assertTrue(onServer(() -> server.state().faultReports.isEmpty()));
        assertFalse(fault.isFinishing());
    }

    @Test
    public void violationReportNeedsANumberAndATypeThenIsKept() throws Exception {
        login(onServer(() -> server.state().addUser("13900002222", "pass1234")));
        TitleFragAct service = open(CustomeFrg.class);
        click(service.findViewById(R.id.row_violation));
        TitleFragAct violation = follow(service);
        click(violation.findViewById(R.id.text_commit));
        assertEquals("请输入车辆编号", ShadowToast.getTextOfLatestToast());

        scan(violation, "https://bike.example/?carNum=10005");
        click(violation.findViewById(R.id.text_commit));
        assertEquals("至少选择一项故障内容", ShadowToast.getTextOfLatestToast());

        // Position 1 is sent as `violationNum` "1".
        click(type(violation, R.id.rv_list, 1));
        click(violation.findViewById(R.id.text_commit));
        waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(violation.isFinishing());
        assertEquals("10005", onServer(() -> server.state().violationReports.get(0).getString("carNum")));
        assertEquals("1", onServer(() -> server.state().violationReports.get(0).getString("violationNum")));
    }

    // ---- helpers ----

    /** Taps the scan icon and hands back the scanner's result as ScanFrg does. */
    private static void scan(TitleFragAct screen, String barCode) {
        // The scan opens ScanFrg under request code 104; the scanned code is then handed back in
        // the "barCode" extra.
        click(screen.findViewById(R.id.image_scan));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(104, started.requestCode);
        assertEquals(ScanFrg.class.getName(), started.intent.getStringExtra(TitleFragAct.EXTRA_FRAGMENT));
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("barCode", barCode));
    }

    /** The label of a report type, once the types have loaded. */
    private static View type(TitleFragAct screen, int listId, final int position) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // The holder exists only once the server's type list is bound, so the helper waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_reason);
    }

}
