// Stand-in for the AMap search SDK's WalkPath: one walk route.
package com.amap.api.services.route;

public class WalkPath extends Path<WalkStep> {
}
