// Stand-in for the AMap search SDK's RideStep: one stretch of a ride route.
package com.amap.api.services.route;

public class RideStep extends RouteStep {
}
