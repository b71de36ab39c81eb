/*
 * Revokes a token on a background thread by posting it to the accounts base URL plus "/revoke",
 * and treats a response body that contains "success" as revoked. Local records for accountKey are
 * cleared whether or not the server reports success, and the callback then gets onSuccess or
 * onFailure.
 */
package unnamed;

import android.os.AsyncTask;

import com.zoho.accounts.clientframework.AccountsManager;
import com.zoho.accounts.clientframework.AccountsUrl;

import java.util.HashMap;

public final class RevokeTokenTask extends AsyncTask<String, Void, Void>
{

    public final AccountsManager client;

    public final TokenInfo tokenData;

    public final String accountKey;

    public final ResultCallback callback;

    /**
     * Runs on the AsyncTask worker thread, so both callbacks are called on that thread too, not on
     * the main thread.
     */
    @Override // android.os.AsyncTask
    public Void doInBackground( String[] params )
    {
        try
        {
            String s = tokenData.token;
            HashMap hashMap = new HashMap();
            hashMap.put( "token", s );
            String s1 = AccountsUrl.getBaseUrl( client.context ) + "/revoke";
            // Any body that contains the text "success" anywhere counts as revoked.
            boolean revoked = NetworkClient.getInstance().request( s1, hashMap ).body.toString().contains( "success" );
            if( revoked )
            {
                AccountsManager.clearRecords( client, accountKey );
                callback.onSuccess();
            }
            else
            {
                AccountsManager.clearRecords( client, accountKey );
                callback.onFailure();
            }
        }
        catch( Exception e )
        {
            callback.onFailure();
        }
        return null;
    }

    public RevokeTokenTask( AccountsManager accountsManager, TokenInfo tokenInfo, String str, ResultCallback resultCallback )
    {
        this.client = accountsManager;
        this.tokenData = tokenInfo;
        this.accountKey = str;
        this.callback = resultCallback;
    }
}
