// Stand-in for the AMap search SDK's WalkRouteResult: the answer to a walk route search; the
// stand-in never searches walk routes, so none is ever made.
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult<WalkPath> {
}
