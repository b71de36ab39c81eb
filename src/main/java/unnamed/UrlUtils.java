/*
 * Resolves a reference URL against a base URL by string indexing. indexUrlParts finds where the
 * scheme, path, query and fragment start. resolveUrl picks a case from those indices and joins
 * parts of both strings, and removeDotSegments then edits the path range of the joined result in
 * place.
 */
package unnamed;

import android.text.TextUtils;

public final class UrlUtils {
   // Returns the indices of the scheme colon, path start, query start and fragment start.
   public static int[] indexUrlParts(String url) {
      int[] indices = new int[4];
      // Empty or null gives {-1, 0, 0, 0}, which resolveUrl reads as relative with empty parts.
      if(TextUtils.isEmpty(url)) {
         indices[0] = -1;
         return indices;
      }

      int length = url.length();
      int fragmentIndex = url.indexOf('#');
      if(fragmentIndex != -1) {
         length = fragmentIndex;
      }

      int queryIndex = url.indexOf('?');
      if(queryIndex == -1 || queryIndex > length) {
         queryIndex = length;
      }

      int slashIndex = url.indexOf('/');
      int schemeLimit = slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;

      int schemeColon = url.indexOf(':');
      if(schemeColon > schemeLimit) {
         schemeColon = -1;
      }

      int authorityStart = schemeColon + 2;
      boolean hasAuthority = authorityStart < queryIndex && url.charAt(schemeColon + 1) == '/' && url.charAt(authorityStart) == '/';

      int pathStart;
      if(hasAuthority) {
         pathStart = url.indexOf('/', schemeColon + 3);
         if(pathStart == -1 || pathStart > queryIndex) {
            pathStart = queryIndex;
         }
      } else {
         // Without // after the scheme, the path starts right after the colon, or at 0 when there
         // is no scheme.
         pathStart = schemeColon + 1;
      }

      indices[0] = schemeColon;
      indices[1] = pathStart;
      indices[2] = queryIndex;
      indices[3] = length;
      return indices;
   }

   public static String removeDotSegments(StringBuilder builder, int offset, int limit) {
      if(offset >= limit) {
         return builder.toString();
      }

      if(builder.charAt(offset) == '/') {
         offset++;
      }

      // Walks the segments between slashes; limit shrinks by each deletion so it still marks the
      // end of the path.
      int index = offset;
      int segmentStart = index;

      while(index <= limit) {
         int nextSegmentStart;
         if(index == limit) {
            nextSegmentStart = index;
         } else {
            if(builder.charAt(index) != '/') {
               index++;
               continue;
            }

            nextSegmentStart = index + 1;
         }

         if(index == segmentStart + 1 && builder.charAt(segmentStart) == '.') {
            // "." segment: drop it
            builder.delete(segmentStart, nextSegmentStart);
            limit -= nextSegmentStart - segmentStart;
         } else {
            if(index == segmentStart + 2 && builder.charAt(segmentStart) == '.' && builder.charAt(segmentStart + 1) == '.') {
               // ".." segment: drop it together with the segment before it
               segmentStart -= 2;
               index = builder.lastIndexOf("/", segmentStart) + 1;
               int removeFrom;
               if(index > offset) {
                  removeFrom = index;
               } else {
                  removeFrom = offset;
               }

               builder.delete(removeFrom, nextSegmentStart);
               limit -= nextSegmentStart - removeFrom;
            } else {
               index++;
            }

            segmentStart = index;
         }

         index = segmentStart;
      }

      return builder.toString();
   }

   public static String resolveUrl(String baseUrl, String reference) {
      StringBuilder builder = new StringBuilder();
      if(baseUrl == null) {
         baseUrl = "";
      }

      if(reference == null) {
         reference = "";
      }

      int[] referenceIndices = indexUrlParts(reference);
      if(referenceIndices[0] != -1) {
         // The reference is absolute
         builder.append(reference);
         removeDotSegments(builder, referenceIndices[1], referenceIndices[2]);
         return builder.toString();
      }

      int[] baseIndices = indexUrlParts(baseUrl);
      if(referenceIndices[3] == 0) {
         return builder.append(baseUrl, 0, baseIndices[3]).append(reference).toString();
      }

      // A query-only reference replaces the base's query and fragment.
      if(referenceIndices[2] == 0) {
         return builder.append(baseUrl, 0, baseIndices[2]).append(reference).toString();
      }

      // A network path such as //host/p keeps only the base scheme and its colon; dot segments are
      // removed from the reference's path only.
      if(referenceIndices[1] != 0) {
         int baseLimit = baseIndices[0] + 1;
         return removeDotSegments(builder.append(baseUrl, 0, baseLimit).append(reference), referenceIndices[1] + baseLimit, baseLimit + referenceIndices[2]);
      }

      // An absolute path replaces everything in the base after its authority.
      if(reference.charAt(referenceIndices[1]) == '/') {
         return removeDotSegments(builder.append(baseUrl, 0, baseIndices[1]).append(reference), baseIndices[1], baseIndices[1] + referenceIndices[2]);
      }

      if(baseIndices[0] + 2 < baseIndices[1] && baseIndices[1] == baseIndices[2]) {
         return removeDotSegments(builder.append(baseUrl, 0, baseIndices[1]).append('/').append(reference), baseIndices[1], baseIndices[1] + referenceIndices[2] + 1);
      }

      int lastSlashIndex = baseUrl.lastIndexOf('/', baseIndices[2] - 1);
      int baseLimit;
      if(lastSlashIndex == -1) {
         baseLimit = baseIndices[1];
      } else {
         baseLimit = lastSlashIndex + 1;
      }

      return removeDotSegments(builder.append(baseUrl, 0, baseLimit).append(reference), baseIndices[1], baseLimit + referenceIndices[2]);
   }
}
