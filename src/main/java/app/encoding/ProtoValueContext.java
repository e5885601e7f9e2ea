/*
 * Adapts one value to a ProtobufDataEncoderContext: each add forwards the value with the
 * fieldDescriptor and optional flag set beforehand, then returns this. markValueAdded lets only a
 * single value through per context. Nothing here resets valueAdded or the descriptor, so reusing
 * an instance needs those public fields set again from outside.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.IOException;

public final class ProtoValueContext implements ValueEncoderContext {
    public final ProtobufDataEncoderContext encoder;
    /**
     * Set by the first add; a second add on the same context throws EncodingException.
     */
    public boolean valueAdded = false;
    /**
     * Read at each add and passed to the encoder as the field the value belongs to.
     */
    public FieldDescriptor fieldDescriptor;
    /**
     * Passed unchanged as the encoder's third argument for every add.
     */
    public boolean optional = false;

    public ProtoValueContext(ProtobufDataEncoderContext protoEncoder) {
        this.encoder = protoEncoder;
    }

    public final void markValueAdded() {
        if (this.valueAdded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.valueAdded = true;
        }
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        // Checked before anything is written, so a rejected second value leaves the output
        // untouched by this call.
        this.markValueAdded();
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean lastOptional = this.optional;
        this.encoder.add(descriptor, value, lastOptional);
        return this;
    }

    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        this.markValueAdded();
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean lastOptional = this.optional;
        encoder.add(descriptor, value, lastOptional);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        this.markValueAdded();
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean lastOptional = this.optional;
        encoder.add(descriptor, value, lastOptional);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        this.markValueAdded();
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean lastOptional = this.optional;
        encoder.add(descriptor, value, lastOptional);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        this.markValueAdded();
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean lastOptional = this.optional;
        encoder.add(descriptor, value, lastOptional);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        this.markValueAdded();
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean lastOptional = this.optional;
        // Booleans go to the encoder as the int 1 or 0, so true encodes the same as add(1).
        encoder.add(descriptor, value ? 1 : 0, lastOptional);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] value) throws IOException {
        this.markValueAdded();
        FieldDescriptor descriptor = this.fieldDescriptor;
        boolean lastOptional = this.optional;
        encoder.add(descriptor, value, lastOptional);
        return this;
    }

}
