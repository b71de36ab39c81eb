/*
 * Lists the five places a loaded item can come from.
 */
package unnamed;

public enum DataSource5 {
   LOCAL,
   REMOTE,
   DATA_DISK_CACHE,
   RESOURCE_DISK_CACHE,
   MEMORY_CACHE;

   private DataSource5() {
   }
}
