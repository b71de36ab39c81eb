/*
 * Drives connection attempts for an m35 transmitter: it keeps taking plans, follows any follow-up
 * plan a result names, and returns the first plan that gets through. IO failures are gathered, and
 * retries continue while l35.a allows.
 */
package unnamed;

import java.io.IOException;

public final class RetryingCall implements oj1 {
   public final m35 transmitter;

   public RetryingCall(m35 transmitter) {
      this.transmitter = transmitter;
   }

   // Keeps planning until a plan connects or no plan is left
   @Override
   public final yq4 a() {
      try {
         // The first IOException is kept as the one finally thrown; later ones are passed with it
         // to gg0.d.
         IOException firstException = null;
         while (!this.transmitter.b()) {
            try {
               m35.b plan = this.transmitter.f();
               if (!plan.d()) {
                  m35.a result = plan.c();
                  if (result.a()) {
                     result = plan.g();
                  }
                  m35.b nextPlan = result.b;
                  Throwable failure = result.c;
                  if (failure != null) {
                     // An IOException thrown here is caught below and counts as a failed attempt;
                     // any other Throwable leaves the loop at once.
                     throw failure;
                  }
                  if (nextPlan != null) {
                     // The follow-up plan is handed to the transmitter and the loop asks for a
                     // plan again instead of returning.
                     this.transmitter.e().f(nextPlan);
                     continue;
                  }
               }
               return plan.b();
            } catch (IOException e) {
               if (firstException == null) {
                  firstException = e;
               } else {
                  gg0.d(firstException, e);
               }
               // When l35.a returns false, retrying stops and the first exception is thrown.
               if (!l35.a(this.transmitter, null, 1, null)) {
                  throw firstException;
               }
            }
         }
         // Reached when transmitter.b() is true before any plan succeeds; this IOException is
         // outside the inner catch, so it is not retried.
         throw new IOException("Canceled");
      } catch (Throwable thrown) {
         // Rethrows any Throwable unchanged, checked ones included, although a() declares none.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final m35 b() {
      return this.transmitter;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
