/*
 * Named parameter sets for the KEM interface: three shared presets plus a public constructor. Each
 * holds a name string and one integer, and that integer is passed unchanged to a new engine during
 * construction.
 */
package app.bike;

import bikeengine.BikeEngine;

import kem.KemParameters;

public final class BikeParameters
        implements KemParameters {
    public static final BikeParameters BIKE_128 = new BikeParameters("bike128", 12323);
    public static final BikeParameters BIKE_192 = new BikeParameters("bike192", 24659);
    public static final BikeParameters BIKE_256 = new BikeParameters("bike256", 40973);

    public final String name;
    public final int securityBits;

    public BikeParameters(String name, int i) {
        this.name = name;
        this.securityBits = i;

        BikeEngine bike = new BikeEngine(this.securityBits);
    }
}
