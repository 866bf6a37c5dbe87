/*
 * Keeps one lazily created shared object that carries a store, key and IV character arrays and an
 * offset, all public and set directly by callers.
 */
package unnamed;

public class CipherState {

    public static CipherState instance;
    public CipherStore store;
    public char[] keyChars;
    public char[] ivChars;
    public int offset=0;

    /*
     * for getting singleton instance of CipherState
     */

    public  static synchronized CipherState getInstance()
    {
        // Because the method is synchronized, the instance is built only on the first call, even
        // when threads race.
        if (instance==null)
        {
            instance = new CipherState();


        }

        return instance;
    }


    public CipherStore getStore() {
        return store;
    }

    public char[] getKeyChars() {
        return keyChars;
    }

    public char[] getIvChars() {
        return ivChars;
    }
}
