/*
 * Immutable pair of a parameters class and its ParametersParser, both set only by the constructor.
 */
package app.keys;

public final class ParametersParserEntry {
    public final ParametersParser parametersParser;
    public final Class parametersClass;

    public ParametersParserEntry(Class parametersClass, ParametersParser parametersParser) {
        this.parametersParser = parametersParser;
        this.parametersClass = parametersClass;
    }
}
