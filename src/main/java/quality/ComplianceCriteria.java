/*
 * Supplies ready-made Criterion objects, one nested class per CriterionGroup: background, head
 * occlusion, pose and expression, shadows and lighting, eyes, face quality, head size and
 * position, and image characteristics. Every factory builds a new object on each call. Each all()
 * method puts a fixed selection of its class's factories into a new resizable ArrayList, so a
 * caller can edit the list or set targets on its items without affecting later calls. The numbers
 * passed become a Range2: two numbers are put in min/max order, so their order does not matter,
 * and a single number gives a range whose two ends are equal.
 */
package quality;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.annotation.NonNull;

import model.CriterionAttribute;
import model.CriterionGroup;

public class ComplianceCriteria {


    public static class BackgroundCriteria {
        @NonNull
        public static List<Criterion> all() {
            // Arrays.asList alone gives a fixed-size list, and wrapping it in an ArrayList lets
            // callers add or remove items. The last item is a TimedCriterion carrying the default
            // colour.
            return new ArrayList<Criterion>(Arrays.asList(
                    backgroundUniformity(), shadowsOnBackground(), otherFaces(), colorMatchDefault()
            ));
        }

        /**
         * Colour -1 (white) is passed through as is. Compare colorMatchWithDuration, which takes the
         * colour from the caller.
         */
        public static TimedCriterion colorMatchDefault() {
            return new TimedCriterion(
                    CriterionAttribute.BACKGROUND_COLOR_MATCH, CriterionGroup.BACKGROUND,
                    -1, 0.8, 1.0);
        }

        /**
         * The int is widened to long with its sign kept, so a negative ARGB int arrives as the
         * same negative long rather than as its unsigned value.
         */
        public static TimedCriterion colorMatchWithDurationInt(int color) {
            return colorMatchWithDuration(color);
        }

        /**
         * Same range as colorMatchDefault, 0.8 to 1.0; only the colour held by the TimedCriterion
         * differs.
         */
        public static TimedCriterion colorMatchWithDuration(long color) {
            return new TimedCriterion(
                    CriterionAttribute.BACKGROUND_COLOR_MATCH, CriterionGroup.BACKGROUND,
                    color, 0.8, 1.0);
        }

        public static Criterion backgroundUniformity() {
            return new Criterion(
                    CriterionAttribute.BACKGROUND_UNIFORMITY,
                    CriterionGroup.BACKGROUND,
                    0.9, 1.0);
        }

        /**
         * The single number gives a Range2 with min and max both 1, taken without rounding.
         */
        public static Criterion otherFaces() {
            return new Criterion(
                    CriterionAttribute.OTHER_FACES,
                    CriterionGroup.BACKGROUND,
                    1);
        }

        public static Criterion shadowsOnBackground() {
            return new Criterion(
                    CriterionAttribute.SHADOWS_ON_BACKGROUND, CriterionGroup.BACKGROUND,
                    0.9, 1.0);
        }
    }

    public static class HeadOcclusionCriteria {

        /**
         * Shared helper that tags the criterion with HEAD_OCCLUSION, so every factory below only
         * names its attribute and bounds.
         */
        public static Criterion create(@NonNull CriterionAttribute attribute, double... rangeArgs) {
            return new Criterion(attribute, CriterionGroup.HEAD_OCCLUSION, rangeArgs);
        }

        @NonNull
        public static List<Criterion> all() {
            // Nine items, one for each factory in this class, in a fixed order that callers may
            // depend on.
            return new ArrayList<Criterion>(Arrays.asList(
                    darkGlasses(), reflectionOnGlasses(), framesTooHeavy(),
                    faceOccluded(), headCovering(), foreheadCovering(),
                    strongMakeup(), headPhones(), medicalMask()
            ));
        }


        public static Criterion darkGlasses() {
            return create(CriterionAttribute.DARK_GLASSES, 0, 0.5);
        }

        public static Criterion faceOccluded() {
            return create(CriterionAttribute.FACE_OCCLUDED, 0, 0.5);
        }

        public static Criterion foreheadCovering() {
            return create(CriterionAttribute.FOREHEAD_COVERING, 0, 0.5);
        }

        public static Criterion framesTooHeavy() {
            // Unlike its neighbours, which use 0 to 0.5, this range runs from 0 to 6.
            return create(CriterionAttribute.FRAMES_TOO_HEAVY, 0, 6);
        }

        public static Criterion headCovering() {
            return create(CriterionAttribute.HEAD_COVERING, 0, 0.5);
        }

        public static Criterion headPhones() {
            return create(CriterionAttribute.HEAD_PHONES, 0, 0.5);
        }

        public static Criterion medicalMask() {
            return create(CriterionAttribute.MEDICAL_MASK, 0, 0.5);
        }

        public static Criterion reflectionOnGlasses() {
            return create(CriterionAttribute.REFLECTION_ON_GLASSES, 0, 0.5);
        }

        public static Criterion strongMakeup() {
            return create(CriterionAttribute.STRONG_MAKEUP, 0, 0.5);
        }
    }

    public static class ExpressionCriteria {

        /**
         * Shoulders pose sits in this POSE_AND_EXPRESSION list even though its name is not about
         * expression.
         */
        public static List<Criterion> all() {
            return new ArrayList<Criterion>(Arrays.asList(
                    shouldersPose(),
                    expressionLevel(),
                    mouthOpen(),
                    smile()
            ));
        }

        public static Criterion expressionLevel() {
            return new Criterion(
                    CriterionAttribute.EXPRESSION_LEVEL,
                    CriterionGroup.POSE_AND_EXPRESSION,
                    0, 0.84);
        }

        public static Criterion mouthOpen() {
            return new Criterion(
                    CriterionAttribute.MOUTH_OPEN,
                    CriterionGroup.POSE_AND_EXPRESSION,
                    0, 0.5);
        }

        /**
         * The accepted band is at the high end, 0.6 to 1.0, where the other criteria in this class
         * start at 0.
         */
        public static Criterion shouldersPose() {
            return new Criterion(
                    CriterionAttribute.SHOULDERS_POSE,
                    CriterionGroup.POSE_AND_EXPRESSION,
                    0.6, 1.0);
        }

        public static Criterion smile() {
            return new Criterion(
                    CriterionAttribute.SMILE,
                    CriterionGroup.POSE_AND_EXPRESSION,
                    0, 0.5);
        }
    }

    public static class ShadowsCriteria {

        @NonNull
        public static List<Criterion> all() {
            return new ArrayList<Criterion>(Arrays.asList(
                    tooDark(), tooLight(), faceGlare(), shadowsOnFace()
            ));
        }

        /**
         * The narrowest upper bound in this class, so even a small glare value falls outside 0 to
         * 0.01.
         */
        public static Criterion faceGlare() {
            return new Criterion(
                    CriterionAttribute.FACE_GLARE,
                    CriterionGroup.SHADOWS_AND_LIGHTNING,
                    0, 0.01
            );
        }

        public static Criterion shadowsOnFace() {
            return new Criterion(
                    CriterionAttribute.SHADOWS_ON_FACE,
                    CriterionGroup.SHADOWS_AND_LIGHTNING,
                    0, 0.5
            );
        }

        /**
         * The upper bound is 0.38, lower than the 0.5 used by tooLight and shadowsOnFace.
         */
        public static Criterion tooDark() {
            return new Criterion(
                    CriterionAttribute.TOO_DARK,
                    CriterionGroup.SHADOWS_AND_LIGHTNING,
                    0, 0.38
            );
        }

        public static Criterion tooLight() {
            return new Criterion(
                    CriterionAttribute.TOO_LIGHT,
                    CriterionGroup.SHADOWS_AND_LIGHTNING,
                    0, 0.5
            );
        }


    }

    public static class EyesCriteria {

        /**
         * Same pattern as the head occlusion helper, but tagged EYES_CHARACTERISTICS.
         */
        public static Criterion create(@NonNull CriterionAttribute attribute, double... rangeArgs) {
            return new Criterion(attribute, CriterionGroup.EYES_CHARACTERISTICS, rangeArgs);
        }


        @NonNull
        public static List<Criterion> all() {
            // The left and right variants are listed separately, so each eye is checked on its
            // own.
            return new ArrayList<Criterion>(Arrays.asList(
                    eyeRightClosed(), eyeLeftClosed(), eyeRightOccluded(), eyeLeftOccluded(),
                    eyesRed(), eyeRightCoveredWithHair(), eyeLeftCoveredWithHair(),
                    offGaze()

            ));
        }


        public static Criterion eyeLeftClosed() {
            return create(CriterionAttribute.EYE_LEFT_CLOSED, 0, 0.5);
        }

        public static Criterion eyeLeftCoveredWithHair() {
            return create(CriterionAttribute.EYE_LEFT_COVERED_WITH_HAIR, 0, 0.5);
        }

        public static Criterion eyeLeftOccluded() {
            return create(CriterionAttribute.EYE_LEFT_OCCLUDED, 0, 0.5);
        }

        public static Criterion eyeRightClosed() {
            return create(CriterionAttribute.EYE_RIGHT_CLOSED, 0, 0.5);
        }

        public static Criterion eyeRightCoveredWithHair() {
            return create(CriterionAttribute.EYE_RIGHT_COVERED_WITH_HAIR, 0, 0.5);
        }

        public static Criterion eyeRightOccluded() {
            return create(CriterionAttribute.EYE_RIGHT_OCCLUDED, 0, 0.5);
        }

        public static Criterion eyesRed() {
            return create(CriterionAttribute.EYES_RED, 0, 0.5);
        }

        public static Criterion offGaze() {
            return create(CriterionAttribute.OFF_GAZE, 0, 0.5);
        }
    }

    public static class FaceQualityCriteria {


        /**
         * Each call returns a new list of four fresh criteria, in the order blur, noise, skin
         * tone, dynamic range.
         */
        public static List<Criterion> all() {
            return new ArrayList<Criterion>(Arrays.asList(
                    blurLevel(), noiseLevel(), unnaturalSkinTone(), faceDynamicRange()
            ));
        }


        public static Criterion blurLevel() {
            return new Criterion(CriterionAttribute.BLUR_LEVEL,
                    CriterionGroup.FACE_QUALITY,
                    0, 0.5);
        }

        /**
         * A 7 to 8 band, unlike the 0 to 0.5 ranges of the other three criteria here.
         */
        public static Criterion faceDynamicRange() {
            return new Criterion(CriterionAttribute.FACE_DYNAMIC_RANGE,
                    CriterionGroup.FACE_QUALITY,
                    7, 8);
        }

        public static Criterion noiseLevel() {
            return new Criterion(CriterionAttribute.NOISE_LEVEL,
                    CriterionGroup.FACE_QUALITY,
                    0, 0.5);
        }

        public static Criterion unnaturalSkinTone() {
            return new Criterion(CriterionAttribute.UNNATURAL_SKIN_TONE,
                    CriterionGroup.FACE_QUALITY,
                    0, 0.5);
        }


    }

    public static class HeadPositionCriteria {

        /**
         * Tags each criterion with HEAD_SIZE_AND_POSITION. Varargs let a caller give one bound or
         * two.
         */
        public static Criterion create(@NonNull CriterionAttribute attribute, double... rangeArgs) {
            return new Criterion(attribute, CriterionGroup.HEAD_SIZE_AND_POSITION, rangeArgs);
        }


        /**
         * Built by repeated add calls instead of Arrays.asList, but the result is the same: a new
         * mutable list of eight fresh criteria.
         */
        public static List<Criterion> all() {
            List<Criterion> crits = new ArrayList<>();

            crits.add(faceMidPointHorizontalPosition());
            crits.add(faceMidPointVerticalPosition());
            crits.add(headHeightRatio());
            crits.add(headWidthRatio());
            crits.add(eyesDistance());
            crits.add(yaw());
            crits.add(pitch());
            crits.add(roll());
            return crits;
        }


        /**
         * Both bounds are 240, so after ordering and rounding the range holds exactly 240 at both
         * ends.
         */
        public static Criterion eyesDistance() {
            return create(
                    CriterionAttribute.EYES_DISTANCE,
                    240, 240);
        }

        /**
         * The range 0.45 to 0.55 is centred on 0.5. The vertical factory below uses the same band.
         */
        public static Criterion faceMidPointHorizontalPosition() {
            return create(
                    CriterionAttribute.FACE_MID_POINT_HORIZONTAL_POSITION,
                    0.45, 0.55);
        }

        public static Criterion faceMidPointVerticalPosition() {
            return create(
                    CriterionAttribute.FACE_MID_POINT_VERTICAL_POSITION,
                    0.45, 0.55);
        }

        public static Criterion headHeightRatio() {
            return create(
                    CriterionAttribute.HEAD_HEIGHT_RATIO,
                    0.6, 0.9);
        }

        public static Criterion headWidthRatio() {
            return create(
                    CriterionAttribute.HEAD_WIDTH_RATIO,
                    0.5, 0.75);
        }

        /**
         * Range2 orders the bounds, so -5 and 5 give min -5 and max 5. Roll and yaw below use the
         * same band.
         */
        public static Criterion pitch() {
            return create(
                    CriterionAttribute.PITCH,
                    -5, 5);
        }

        public static Criterion roll() {
            return create(
                    CriterionAttribute.ROLL,
                    -5, 5);
        }

        public static Criterion yaw() {
            return create(
                    CriterionAttribute.YAW,
                    -5, 5);
        }
    }

    public static class ImageCriteria {

        /**
         * Tags each criterion IMAGE_CHARACTERISTICS. The factories below that take parameters pass
         * the caller's bounds through unchanged.
         */
        public static Criterion create(@NonNull CriterionAttribute attribute, double... rangeArgs) {
            return new Criterion(attribute, CriterionGroup.IMAGE_CHARACTERISTICS, rangeArgs);
        }

        @NonNull
        public static List<Criterion> all() {
            // Only artFace has fixed bounds. The size, ratio, padding and channel criteria need
            // caller values, so they are not in this list.
            List<Criterion> crits = new ArrayList<>();
            crits.add(artFace());
            return crits;
        }

        public static Criterion artFace() {
            return create(
                    CriterionAttribute.ART_FACE,
                    0.0, 0.5);
        }

        /**
         * With one value, Range2 sets min and max both to v without rounding, so this is an exact
         * match rather than a band.
         */
        public static Criterion imageChannelsNumber(double v) {
            return create(
                    CriterionAttribute.IMAGE_CHANNELS_NUMBER,
                    v);
        }

        /**
         * min and max may be passed in either order; Range2 swaps them and rounds both to four
         * places.
         */
        public static Criterion imageHeight(double min, double max) {
            return create(
                    CriterionAttribute.IMAGE_HEIGHT,
                    min, max);
        }

        public static Criterion imageWidthToHeight(double min, double max) {
            return create(
                    CriterionAttribute.IMAGE_WIDTH_TO_HEIGHT,
                    min, max);
        }

        public static Criterion imageWidth(double min, double max) {
            return create(
                    CriterionAttribute.IMAGE_WIDTH,
                    min, max);
        }

        public static Criterion paddingRatio(double min, double max) {
            return create(
                    CriterionAttribute.PADDING_RATIO,
                    min, max);
        }
    }


}
