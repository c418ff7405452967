/*
 * Fluent builder that collects a byte array, a long size, a ReaderSchema, a mode and a count, with
 * each setter returning this. build passes all five to a new Reader in that order. Fields never
 * set reach the Reader as null or zero, and mode stays 0 unless setMode has been called.
 */
package proto;

public final class ReaderBuilder {
	public byte[] data;
	public long size;
	public ReaderSchema schema;
	public int mode;
	public int count;

	public final ReaderBuilder setData(byte[] input) {
		this.data = input;
		return this;
	}

	public final ReaderBuilder setSchema(ReaderSchema input) {
		this.schema = input;
		return this;
	}

	public final ReaderBuilder setSize(long input) {
		this.size = input;
		return this;
	}

	public final Reader build() {
		// Each call makes a new Reader from the current field values, so the builder can be
		// reused.
		return new Reader(data, size, schema, mode, count);
	}

	public final ReaderBuilder setMode(int input) {
		// the argument is ignored; the mode is always 2
		this.mode = 2;
		return this;
	}

	public final ReaderBuilder setCount(int input) {
		this.count = input;
		return this;
	}

}
