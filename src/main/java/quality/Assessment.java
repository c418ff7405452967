package quality;

import java.util.List;

import model.QualityAttribute;
import androidx.annotation.Nullable;

/**
 * The settings of a face detection request. Every field may be null, so a caller can fill only the
 * parts it needs and must null-check each getter.
 */
public class Assessment {

    /**
     * The face attributes to evaluate, sent as "attributes".
     */
    @Nullable
    public List<QualityAttribute> issues;
    @Nullable
    public List<Criterion> criteria;
    @Nullable
    public CropRequest crop;
    /**
     * Whether only the central face is processed, sent as "onlyCentralFace".
     */
    @Nullable
    public Boolean passed;

    /**
     * Returns the field as stored, so it may be null when no issues were set.
     */
    public List<QualityAttribute> getIssues() {
        return issues;
    }

    @Nullable
    public List<Criterion> getCriteria() {
        return criteria;
    }

    @Nullable
    public Boolean getPassed() {
        return passed;
    }

    @Nullable
    public CropRequest getCrop() {
        return crop;
    }

    public void setIssues(@Nullable List<QualityAttribute> issues) {
        this.issues = issues;
    }

    public void setCriteria(@Nullable List<Criterion> criteria) {
        this.criteria = criteria;
    }

    public void setPassed(@Nullable Boolean passed) {
        this.passed = passed;
    }


    public void setCrop(@Nullable CropRequest crop) {
        this.crop = crop;
    }
}
