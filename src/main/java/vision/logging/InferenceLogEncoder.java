package vision.logging;

import java.io.IOException;
import zm.c_2;
import zm.d_2;
import zm.e_2;

public final class InferenceLogEncoder implements d_2 {
	public static final InferenceLogEncoder instance;
	public static final c_2 inferenceCommonLogEventDescriptor;
	public static final c_2 optionsDescriptor;
	public static final c_2 imageInfoDescriptor;

	public final void a(Object o, Object o1) throws IOException {
		InferenceLog inferenceLogValue = (InferenceLog) o;
		e_2 encoderContext = (e_2) o1;
		throw null;
	}

	static {
		InferenceLogEncoder encoder = new InferenceLogEncoder();
		instance = encoder;
		// Field numbers follow declaration order: inferenceCommonLogEvent 1, options 2, imageInfo
		// 3. imageInfo is 2 in DetectionLogEncoder but 3 here, because numbers only need to be
		// unique within each message.
		c_2.b_2 inferenceCommonLogEventBuilder = c_2.a("inferenceCommonLogEvent");
		ProtoAnnotationBuilder inferenceCommonLogEventField = new ProtoAnnotationBuilder();
		inferenceCommonLogEventField.withField(1);
		inferenceCommonLogEventDescriptor = inferenceCommonLogEventBuilder
						.b(inferenceCommonLogEventField.buildEncodingHandler()).a();
		c_2.b_2 optionsBuilder = c_2.a("options");
		ProtoAnnotationBuilder optionsField = new ProtoAnnotationBuilder();
		optionsField.withField(2);
		optionsDescriptor = optionsBuilder.b(optionsField.buildEncodingHandler()).a();
		c_2.b_2 imageInfoBuilder = c_2.a("imageInfo");
		ProtoAnnotationBuilder imageInfoField = new ProtoAnnotationBuilder();
		imageInfoField.withField(3);
		imageInfoDescriptor = imageInfoBuilder.b(imageInfoField.buildEncodingHandler()).a();
	}
}
