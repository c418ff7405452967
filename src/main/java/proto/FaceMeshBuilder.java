/*
 * Builder seeded from FaceMesh's default instance; each setter calls copyOnWriteInternal when
 * isBuilt is set, then writes through FaceMesh's static setters and returns this for chaining.
 */
package proto;

public final class FaceMeshBuilder extends MessageBuilder implements ProtoOrBuilder {
   public FaceMeshBuilder() {
      super(FaceMesh.getDefaultInstance());
   }

   public FaceMeshBuilder(FaceMeshSwitchMap marker) {
      this();
   }

   @Deprecated
   public final FaceMeshBuilder setLegacyModel(TypedValueBuilder value) {
      if (this.isBuilt) {
         this.copyOnWriteInternal();
         // Cleared so later setters in the same chain skip copyOnWriteInternal.
         this.isBuilt = false;
      }

      FaceMesh.setLegacyModel((FaceMesh)this.instance, (TypedValue)value.build());
      return this;
   }

   public final FaceMeshBuilder setModel(FaceMeshModel model) {
      if (this.isBuilt) {
         this.copyOnWriteInternal();
         this.isBuilt = false;
      }

      FaceMesh.setModel((FaceMesh)this.instance, model);
      return this;
   }
}
