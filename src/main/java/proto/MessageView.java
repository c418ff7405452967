/*
 * Adds nothing to StateInfo; RenderSettings declares four of its list fields with this type.
 */
package proto;

public interface MessageView extends StateInfo {
}
