// Stand-in for the AMap search SDK's RidePath: one ride route.
package com.amap.api.services.route;

public class RidePath extends Path<RideStep> {
}
