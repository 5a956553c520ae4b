/*
 * Produces log text about an input's primary value: kind 0 states the input, and any other kind
 * says it could not be parsed.
 */
package app.media4;

import app.functions.Producer;
import app.metadata.CompositeHelper;
import strings.StringBuilders;

public final class InputMessage implements Producer {
	public final CompositeHelper input;
	public final int kind;

	public InputMessage(int kind, CompositeHelper input) {
		this.kind = kind;
		this.input = input;
	}

	@Override
	public final Object produce() {
		switch (kind) {
		case 0:
			return "Input is " + input.primary;

		default:
			// Casts primary to String, so a non-string primary throws ClassCastException here.
			return StringBuilders.build(new StringBuilder("Input "), (String) input.primary, " could not be parsed");
		}
	}
}
