// Stand-in for the AMap search SDK's DriveRouteResult: only the type the route listener names;
// the stand-in never searches drive routes.
package com.amap.api.services.route;

public class DriveRouteResult {
}
