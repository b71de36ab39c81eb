/*
 * Contract of four int queries over a scope, a measurable and a size, plus o taking long
 * constraints.
 */
package unnamed;

public interface gu2 extends ol3.b {
   int h(jk2 scope, kj2 measurable, int size);

   od3 o(qd3 scope, kd3 measurable, long constraints);

   int q(jk2 scope, kj2 measurable, int size);

   int s(jk2 scope, kj2 measurable, int size);

   int v(jk2 scope, kj2 measurable, int size);
}
