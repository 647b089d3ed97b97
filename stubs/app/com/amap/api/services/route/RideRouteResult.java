// Stand-in for the AMap search SDK's RideRouteResult: the answer to a ride route search.
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult<RidePath> {
}
