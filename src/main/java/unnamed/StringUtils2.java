/*
 * Turns a null string into an empty one and passes any other string through unchanged, so the
 * result can be used without a null check.
 */
package unnamed;

public class StringUtils2 {
   public static String orEmpty(String message) {
      long startTime = System.currentTimeMillis();
      String result = message != null ? message : "";
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709280218377L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }
}
