/*
 * Describes how a DetectionLog is encoded with the Firebase encoders library, through one shared
 * encoder plus one FieldDescriptor per field. The static initializer builds each descriptor the
 * same way: it names the field, sets a number on a ProtoAnnotationBuilder, and attaches the
 * handler that builder produces as the descriptor's property. This gives errorCode, imageInfo,
 * isColdCall and detectorOptions the numbers 1 to 4, in that order.
 */
package vision.logging;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectionLogEncoder implements ObjectEncoder {
	public static final DetectionLogEncoder instance;
	public static final FieldDescriptor errorCodeDescriptor;
	public static final FieldDescriptor imageInfoDescriptor;
	public static final FieldDescriptor isColdCallDescriptor;
	public static final FieldDescriptor detectorOptionsDescriptor;

	/**
	 * The object and context arrive untyped, as ObjectEncoder declares them. They are cast to
	 * DetectionLog and ObjectEncoderContext, so an argument of another type raises
	 * ClassCastException.
	 */
	public final void encode(Object o, Object o1) throws IOException {
		DetectionLog detectionLogValue = (DetectionLog) o;
		ObjectEncoderContext encoderContext = (ObjectEncoderContext) o1;
		throw null;
	}

	static {
		// The singleton is created before the descriptors, in the same class initialization, so
		// all the public static fields are set once the class is loaded.
		instance = new DetectionLogEncoder();
		FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
		ProtoAnnotationBuilder errorCodeField = new ProtoAnnotationBuilder();
		// Each descriptor here gets a different number. Reusing one would give two fields the same
		// tag.
		errorCodeField.withField(1);
		errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeField.buildEncodingHandler()).build();
		FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
		ProtoAnnotationBuilder imageInfoField = new ProtoAnnotationBuilder();
		imageInfoField.withField(2);
		imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoField.buildEncodingHandler()).build();
		FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
		ProtoAnnotationBuilder isColdCallField = new ProtoAnnotationBuilder();
		isColdCallField.withField(3);
		isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallField.buildEncodingHandler()).build();
		FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
		ProtoAnnotationBuilder detectorOptionsField = new ProtoAnnotationBuilder();
		detectorOptionsField.withField(4);
		// The property is the handler built after withField, so the number must be set before
		// buildEncodingHandler is called.
		detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(detectorOptionsField.buildEncodingHandler()).build();
	}
}
