/*
 * Named parameter sets, each pairing a lowercase name with an integer size: bike128 uses 12323,
 * bike192 uses 24659 and bike256 uses 40973. Each constructor call also passes the size to a new
 * ParamValidator.
 */
package app.crypto.bike;

import engine.ParamValidator;

import spec.ParameterSpec;

public final class BikeParameters implements ParameterSpec {

    public static final BikeParameters BIKE128 = new BikeParameters("bike128", 12323);
    public static final BikeParameters BIKE192 = new BikeParameters("bike192", 24659);
    public static final BikeParameters BIKE256 = new BikeParameters("bike256", 40973);
    public final String name;
    public final int size;

    public BikeParameters(String name, int size) {
        this.name = name;
        this.size = size;
        new ParamValidator(size);
    }
}
