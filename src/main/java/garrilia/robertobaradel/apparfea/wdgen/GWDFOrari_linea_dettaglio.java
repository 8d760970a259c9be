/*
 * Defines a window with no controls and no parameters. Opening sets a fixed name and title, a 320
 * by 460 size at the origin, and visibility, and the overrides fix the rest of its look with
 * constants.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFOrari_linea_dettaglio extends WDFenetre
{
	/**
	 * The activity returns the window held in a field of GWDPAppOrariArfeaAndroid.ms_Project
	 * instead of building one.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPAppOrariArfeaAndroid.ms_Project.mWD_Orari_linea_dettaglio;
		}
	}

	@Override
	protected void creerChamps()
	{
		// The window has no controls.
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("Orari_linea_dettaglio");
		super.setType(1);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 460);
		super.setTitre("Orari_linea_dettaglio");
		super.setVisibleInitial(true);
		activerEcoute();
		super.terminerInitialisation();
	}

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
