package webclient;

import com.just.agentweb.MiddlewareWebChromeBase;

/** The web page's chrome client in the AgentWeb chain; it passes the progress on. */
public final class WebChromeMiddleware extends MiddlewareWebChromeBase {
}
