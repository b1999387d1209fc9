/*
 * Empty class with a package-private no-argument constructor and no state.
 */
package PelbeRia.Components.Crawler;

public class CookieAwareWebClient
{

    CookieAwareWebClient()
    {
    }
}
