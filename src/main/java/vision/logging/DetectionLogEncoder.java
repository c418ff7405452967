package vision.logging;

import java.io.IOException;
import zm.c_2;
import zm.d_2;
import zm.e_2;

public final class DetectionLogEncoder implements d_2 {
	public static final DetectionLogEncoder instance;
	public static final c_2 errorCodeDescriptor;
	public static final c_2 imageInfoDescriptor;
	public static final c_2 isColdCallDescriptor;
	public static final c_2 detectorOptionsDescriptor;

	public final void a(Object o, Object o1) throws IOException {
		DetectionLog detectionLogValue = (DetectionLog) o;
		e_2 encoderContext = (e_2) o1;
		throw null;
	}

	static {
		// The single shared instance is built before the descriptors; the class holds no per-call
		// state in fields.
		DetectionLogEncoder encoder = new DetectionLogEncoder();
		instance = encoder;
		// Each descriptor pairs a property name with a field number: errorCode 1, imageInfo 2,
		// isColdCall 3, detectorOptions 4. Numbers must stay unique within this message, and
		// renumbering changes the encoded output that existing readers expect.
		c_2.b_2 errorCodeBuilder = c_2.a("errorCode");
		ProtoAnnotationBuilder errorCodeField = new ProtoAnnotationBuilder();
		errorCodeField.withField(1);
		errorCodeDescriptor = errorCodeBuilder.b(errorCodeField.buildEncodingHandler()).a();
		c_2.b_2 imageInfoBuilder = c_2.a("imageInfo");
		ProtoAnnotationBuilder imageInfoField = new ProtoAnnotationBuilder();
		imageInfoField.withField(2);
		imageInfoDescriptor = imageInfoBuilder.b(imageInfoField.buildEncodingHandler()).a();
		c_2.b_2 isColdCallBuilder = c_2.a("isColdCall");
		ProtoAnnotationBuilder isColdCallField = new ProtoAnnotationBuilder();
		isColdCallField.withField(3);
		isColdCallDescriptor = isColdCallBuilder.b(isColdCallField.buildEncodingHandler()).a();
		c_2.b_2 detectorOptionsBuilder = c_2.a("detectorOptions");
		ProtoAnnotationBuilder detectorOptionsField = new ProtoAnnotationBuilder();
		detectorOptionsField.withField(4);
		detectorOptionsDescriptor = detectorOptionsBuilder.b(detectorOptionsField.buildEncodingHandler()).a();
	}
}
