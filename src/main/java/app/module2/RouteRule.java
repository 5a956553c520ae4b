package app.module2;

/**
 * Written from its callers (the tree lacks it): the rule by which the engine router picked a
 * player for a start request, R0 to R8 in the order the router tests them, as SwitchResult
 * carries it and the route log prints its name.
 */
public enum RouteRule {
    R0_HLS,
    R1_NOT_DOLBY_VISION,
    R2_NATIVE_DV,
    R3_P7_P8_BASE_LAYER,
    R4_P10_BASE_LAYER,
    R5_MPV,
    R6_MPV_UNAVAILABLE,
    R7_PROFILE_UNKNOWN,
    R8_MPV_TOO_SLOW,
    OTHER_PROFILE_EXO
}
