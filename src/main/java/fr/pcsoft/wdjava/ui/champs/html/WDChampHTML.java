/*
 * Shows the control's value as an HTML page in a WebView whose JavaScript and zoom settings are
 * fixed when the view is built.
 */
package fr.pcsoft.wdjava.ui.champs.html;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * An HTML control: a web view showing its value as a page.
 */
public class WDChampHTML extends WDChamp
{
	private boolean securite;
	private boolean zoom;

	/** In secure mode the page runs no JavaScript. */
	public void setSecuriteHTML(boolean securite)
	{
		this.securite = securite;
	}

	public void setParamZoom(boolean zoom)
	{
		this.zoom = zoom;
	}

	@Override
	protected View creerVue(Context contexte)
	{
		WebView page = new WebView(contexte);
		// Both settings are read only here, so setSecuriteHTML and setParamZoom must come before
		// terminerInitialisation.
		page.getSettings().setJavaScriptEnabled(!securite);
		page.getSettings().setBuiltInZoomControls(zoom);
		return page;
	}

	@Override
	protected void afficherValeur()
	{
		((WebView) getVue()).loadDataWithBaseURL(null, getString(), "text/html", "UTF-8", null);
	}
}
