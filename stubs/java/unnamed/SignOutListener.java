// Stand-in for the client-portal accounts SDK's sign-out listener (see
// com/zoho/accounts/clientframework/d): told whether the portal sign-out went through.
package unnamed;

public interface SignOutListener {
    void onLogoutFailed();

    void onLogoutSuccess();
}
