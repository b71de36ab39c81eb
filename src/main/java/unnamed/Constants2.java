package unnamed;

public final class Constants2 {
   /**
    * Always zero.
    */
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      // Reading the field triggers the registry's class initialisation.
      Component component = ComponentRegistry.INSTANCE.component;
   }
}
