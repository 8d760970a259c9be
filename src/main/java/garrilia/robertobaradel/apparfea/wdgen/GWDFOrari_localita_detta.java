/*
 * Defines a window with no controls that requires two parameters when it is opened. Each parameter
 * is stored in a field and registered as a global under its own name. Opening sets a fixed name,
 * title, 320 by 460 size at the origin, and visibility, and the overrides fix the rest of its look
 * with constants.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFOrari_localita_detta extends WDFenetre
{
	/**
	 * First call parameter: the code of the stop.
	 */
	public WDObjet vWD_codicenodo = WDVarNonAllouee.ref;
	/**
	 * Second call parameter: the name of the stop.
	 */
	public WDObjet vWD_desconodo = WDVarNonAllouee.ref;

	/**
	 * The activity returns the window held in a field of GWDPAppOrariArfeaAndroid.ms_Project
	 * instead of building one.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_localita_detta;
		}
	}

	@Override
	protected void creerChamps()
	{
		// The window has no controls.
	}

	@Override
	public void declarerGlobale(WDObjet[] tabParam)
	{
		super.declarerGlobale(tabParam);
		// A null array counts as no parameter; arguments past the second are ignored.
		int nb = (tabParam != null ? tabParam.length : 0);
		if (nb > 0)
		{
			vWD_codicenodo = tabParam[0];
		}
		else
		{
			vWD_codicenodo = null;
			erreurPassageParametreFenetre(nb, 1);
		}
		// Registered even when null, so the name exists as a global after this call.
		super.ajouterVariableGlobale("codicenodo", vWD_codicenodo);
		if (1 < nb)
		{
			vWD_desconodo = tabParam[1];
		}
		else
		{
			// With one argument, desconodo ends null and the call is
			// erreurPassageParametreFenetre(1, 2).
			vWD_desconodo = null;
			erreurPassageParametreFenetre(nb, 2);
		}
		super.ajouterVariableGlobale("desconodo", vWD_desconodo);
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("Orari_localita_detta");
		super.setType(1);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("Orari_localita_detta");
		super.setVisibleInitial(true);
		activerEcoute();
		super.terminerInitialisation();
	}

	/**
	 * Empty, so the call in initialiserObjet adds nothing.
	 */
	@Override
	public void activerEcoute()
	{
	}

	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public String getNomGabarit()
	{
		return "170 ActivPhone 5";
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
}
