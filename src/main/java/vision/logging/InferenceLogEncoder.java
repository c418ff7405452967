/*
 * Describes how an InferenceLog is encoded with the Firebase encoders library, through one shared
 * encoder and one FieldDescriptor per field. The static initializer names each field, gives it a
 * number on a ProtoAnnotationBuilder, and attaches the resulting handler as a property. This
 * numbers inferenceCommonLogEvent 1, options 2 and imageInfo 3.
 */
package vision.logging;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEncoder implements ObjectEncoder {
	public static final InferenceLogEncoder instance;
	public static final FieldDescriptor inferenceCommonLogEventDescriptor;
	public static final FieldDescriptor optionsDescriptor;
	public static final FieldDescriptor imageInfoDescriptor;

	public final void encode(Object o, Object o1) throws IOException {
		// Both arguments are cast from Object as the ObjectEncoder signature requires. A value of
		// another type fails with ClassCastException.
		InferenceLog inferenceLogValue = (InferenceLog) o;
		ObjectEncoderContext encoderContext = (ObjectEncoderContext) o1;
		throw null;
	}

	static {
		instance = new InferenceLogEncoder();
		FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
		ProtoAnnotationBuilder inferenceCommonLogEventField = new ProtoAnnotationBuilder();
		// The numbering here is separate from DetectionLogEncoder's, so imageInfo is 3 here but 2
		// there.
		inferenceCommonLogEventField.withField(1);
		inferenceCommonLogEventDescriptor = inferenceCommonLogEventBuilder
						.withProperty(inferenceCommonLogEventField.buildEncodingHandler()).build();
		FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
		ProtoAnnotationBuilder optionsField = new ProtoAnnotationBuilder();
		optionsField.withField(2);
		optionsDescriptor = optionsBuilder.withProperty(optionsField.buildEncodingHandler()).build();
		FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
		ProtoAnnotationBuilder imageInfoField = new ProtoAnnotationBuilder();
		imageInfoField.withField(3);
		imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoField.buildEncodingHandler()).build();
	}
}
