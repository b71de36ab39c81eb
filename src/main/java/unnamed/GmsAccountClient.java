/*
 * A BaseGmsClient subclass whose only constructor passes nulls and zero to the superclass.
 */
package unnamed;

public final class GmsAccountClient extends BaseGmsClient<Object> {

    protected GmsAccountClient() {
        super(null, null, 0, null, null, null);
    }
}
