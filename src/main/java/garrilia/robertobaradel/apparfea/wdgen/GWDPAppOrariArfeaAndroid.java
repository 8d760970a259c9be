/*
 * Defines the Android project object that the runtime drives. One instance is built when the class
 * loads, registers every window under its name and sets the project options, and its launcher
 * first initialises the project and then opens the start window. initProjet allocates the shared
 * global variables, which all start as the unallocated placeholder. It then extracts the map-area
 * file and images next to the executable, loads the map areas and ends the program if that load
 * fails. On a physical device it also copies the HF data files to a folder on the storage card and
 * repoints the files there, and it reads the first parameter records on every platform.
 */
package garrilia.robertobaradel.apparfea.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.TypeNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;

import garrilia.robertobaradel.apparfea.R;

@SuppressWarnings("UnusedDeclaration")
public class GWDPAppOrariArfeaAndroid extends WDProjet
{

	/**
	 * Every global starts as the shared unallocated placeholder and gets a typed value only when
	 * initProjet runs; window code that reads these static fields before that sees the
	 * placeholder, not a value.
	 */
	public static WDObjet vWD_partenza = WDVarNonAllouee.ref;

	public static WDObjet vWD_arrivo = WDVarNonAllouee.ref;

	public static WDObjet vWD_jsoncambi = WDVarNonAllouee.ref;

	public static WDObjet vWD_indicescelto = WDVarNonAllouee.ref;

	public static WDObjet vWD_sRep = WDVarNonAllouee.ref;

	public static WDObjet vWD_gnGPSEtatActuel = WDVarNonAllouee.ref;

	public static WDObjet vWD_gMarqueurDebut = WDVarNonAllouee.ref;

	public static WDObjet vWD_gMarqueurFin = WDVarNonAllouee.ref;

	public static WDObjet vWD_indirizzoipAVM = WDVarNonAllouee.ref;

	public static WDObjet vWD_portaavm = WDVarNonAllouee.ref;

	public static WDObjet vWD_datadirilevamento = WDVarNonAllouee.ref;

	public static WDObjet vWD_velocita = WDVarNonAllouee.ref;

	public static WDObjet vWD_direzione = WDVarNonAllouee.ref;

	public static WDObjet vWD_altitudine = WDVarNonAllouee.ref;

	public static WDObjet vWD_rDifference = WDVarNonAllouee.ref;

	public static WDObjet vWD_flotta = WDVarNonAllouee.ref;

	public static WDObjet vWD_mezzo = WDVarNonAllouee.ref;

	public static WDObjet vWD_azienda = WDVarNonAllouee.ref;

	public static WDObjet vWD_intervallo = WDVarNonAllouee.ref;

	public static WDObjet vWD_datasistema = WDVarNonAllouee.ref;

	public static WDObjet vWD_orasistema = WDVarNonAllouee.ref;

	public static WDObjet vWD_connessioneinternet = WDVarNonAllouee.ref;

	public static WDObjet vWD_pos = WDVarNonAllouee.ref;

	public static WDObjet vWD_myposizione = WDVarNonAllouee.ref;

	public static WDObjet vWD_raggioterra = WDVarNonAllouee.ref;

	/**
	 * Allocated only in the physical-device branch of initProjet; under the Android emulator or
	 * simulator it stays the unallocated placeholder.
	 */
	public static WDObjet vWD_nEtat = WDVarNonAllouee.ref;

	/**
	 * Single project instance, created in the static initialiser below; initialiserApplication and
	 * the launcher reach the project only through this field.
	 */
	public static GWDPAppOrariArfeaAndroid ms_Project;

	/**
	 * Each window object is created together with the project instance and is registered by name
	 * in the constructor.
	 */
	public GWDFOrari_linea_dettaglio mWD_Orari_linea_dettaglio = new GWDFOrari_linea_dettaglio();

	public GWDFOrari_linea_nuova mWD_Orari_linea_nuova = new GWDFOrari_linea_nuova();

	public GWDFappArfeaC mWD_appArfeaC = new GWDFappArfeaC();

	public GWDFappArfeaMenuuno mWD_appArfeaMenuuno = new GWDFappArfeaMenuuno();

	public GWDFOrari_localita_tratt mWD_Orari_localita_tratt = new GWDFOrari_localita_tratt();

	public GWDFOrari_localita_dett mWD_Orari_localita_dett = new GWDFOrari_localita_dett();

	public GWDFOrari_Intorno mWD_Orari_Intorno = new GWDFOrari_Intorno();

	public GWDFMappa_localita mWD_Mappa_localita = new GWDFMappa_localita();

	public GWDFOrari_avvisi mWD_Orari_avvisi = new GWDFOrari_avvisi();

	public GWDFOrari_localita_detta mWD_Orari_localita_detta = new GWDFOrari_localita_detta();

	public GWDFMappa_Info_Rete mWD_Mappa_Info_Rete = new GWDFMappa_Info_Rete();

	public GWDFInfo_Rete mWD_Info_Rete = new GWDFInfo_Rete();

	public GWDFFlexi_Corse mWD_Flexi_Corse = new GWDFFlexi_Corse();

	public GWDFFlexi_Vicino mWD_Flexi_Vicino = new GWDFFlexi_Vicino();

	public GWDFappArfeaMenuFlexi mWD_appArfeaMenuFlexi = new GWDFappArfeaMenuFlexi();

	public GWDFPrenota_Flexi mWD_Prenota_Flexi = new GWDFPrenota_Flexi();

	public GWDFCorse_Flexibus_Vicino mWD_Corse_Flexibus_Vicino = new GWDFCorse_Flexibus_Vicino();

	public GWDFInfo_Flexibus mWD_Info_Flexibus = new GWDFInfo_Flexibus();

	public GWDFCorse_Rete_Vicino mWD_Corse_Rete_Vicino = new GWDFCorse_Rete_Vicino();

	/**
	 * Registers each window object under the name used to open it; the launcher's run method opens
	 * appArfeaC by this name, so renaming a window means changing both places.
	 */
	public GWDPAppOrariArfeaAndroid()
	{
		super();
		ajouterFenetre("Orari_linea_dettaglio", mWD_Orari_linea_dettaglio);
		ajouterFenetre("Orari_linea_nuova", mWD_Orari_linea_nuova);
		ajouterFenetre("appArfeaC", mWD_appArfeaC);
		ajouterFenetre("appArfeaMenuuno", mWD_appArfeaMenuuno);
		ajouterFenetre("Orari_localita_tratt", mWD_Orari_localita_tratt);
		ajouterFenetre("Orari_localita_dett", mWD_Orari_localita_dett);
		ajouterFenetre("Orari_Intorno", mWD_Orari_Intorno);
		ajouterFenetre("Mappa_localita", mWD_Mappa_localita);
		ajouterFenetre("Orari_avvisi", mWD_Orari_avvisi);
		ajouterFenetre("Orari_localita_detta", mWD_Orari_localita_detta);
		ajouterFenetre("Mappa_Info_Rete", mWD_Mappa_Info_Rete);
		ajouterFenetre("Info_Rete", mWD_Info_Rete);
		ajouterFenetre("Flexi_Corse", mWD_Flexi_Corse);
		ajouterFenetre("Flexi_Vicino", mWD_Flexi_Vicino);
		ajouterFenetre("appArfeaMenuFlexi", mWD_appArfeaMenuFlexi);
		ajouterFenetre("Prenota_Flexi", mWD_Prenota_Flexi);
		ajouterFenetre("Corse_Flexibus_Vicino", mWD_Corse_Flexibus_Vicino);
		ajouterFenetre("Info_Flexibus", mWD_Info_Flexibus);
		ajouterFenetre("Corse_Rete_Vicino", mWD_Corse_Rete_Vicino);
	}

	/**
	 * Allocates the globals and prepares files in a fixed order: each resource is extracted before
	 * the file that needs it is loaded, and each HF file is redirected before it is read.
	 */
	@Override
	public void initProjet()
	{
		// Each global gets its typed value and is then registered with the project under a name,
		// so code that looks a variable up by name reaches the same object as the static field;
		// the registered name can differ from the field name, as with the accented start-marker
		// name.
		vWD_partenza = new WDChaineU();
		super.ajouterVariableGlobale("partenza", vWD_partenza);
		vWD_arrivo = new WDChaineU();
		super.ajouterVariableGlobale("arrivo", vWD_arrivo);
		// Two-dimensional string array sized 999 rows by 12 columns.
		vWD_jsoncambi = new WDTableauSimple(2, new int[]{999, 12}, TypeNames.CHAINE);
		super.ajouterVariableGlobale("jsoncambi", vWD_jsoncambi);
		vWD_indicescelto = new WDEntier();
		super.ajouterVariableGlobale("indicescelto", vWD_indicescelto);
		vWD_sRep = new WDChaineU();
		super.ajouterVariableGlobale("sRep", vWD_sRep);
		vWD_gnGPSEtatActuel = new WDEntier();
		super.ajouterVariableGlobale("gnGPSEtatActuel", vWD_gnGPSEtatActuel);
		// The start and end markers each wrap a freshly created map marker, so the two globals
		// never share one object.
		vWD_gMarqueurDebut = new WDInstance(new WDMarqueur());
		super.ajouterVariableGlobale("gMarqueurDébut", vWD_gMarqueurDebut);
		vWD_gMarqueurFin = new WDInstance(new WDMarqueur());
		super.ajouterVariableGlobale("gMarqueurFin", vWD_gMarqueurFin);
		vWD_indirizzoipAVM = new WDChaineU();
		super.ajouterVariableGlobale("indirizzoipAVM", vWD_indirizzoipAVM);
		vWD_portaavm = new WDEntier();
		super.ajouterVariableGlobale("portaavm", vWD_portaavm);
		vWD_datadirilevamento = new WDDateHeure();
		super.ajouterVariableGlobale("datadirilevamento", vWD_datadirilevamento);
		vWD_velocita = new WDReel();
		super.ajouterVariableGlobale("velocita", vWD_velocita);
		vWD_direzione = new WDReel();
		super.ajouterVariableGlobale("direzione", vWD_direzione);
		vWD_altitudine = new WDReel();
		super.ajouterVariableGlobale("altitudine", vWD_altitudine);
		vWD_rDifference = new WDReel();
		super.ajouterVariableGlobale("rDifference", vWD_rDifference);
		vWD_flotta = new WDChaineU();
		super.ajouterVariableGlobale("flotta", vWD_flotta);
		vWD_mezzo = new WDChaineU();
		super.ajouterVariableGlobale("mezzo", vWD_mezzo);
		vWD_azienda = new WDChaineU();
		super.ajouterVariableGlobale("azienda", vWD_azienda);
		vWD_intervallo = new WDEntier();
		super.ajouterVariableGlobale("intervallo", vWD_intervallo);
		vWD_datasistema = new WDDate();
		super.ajouterVariableGlobale("datasistema", vWD_datasistema);
		vWD_orasistema = new WDHeure();
		super.ajouterVariableGlobale("orasistema", vWD_orasistema);
		vWD_connessioneinternet = new WDBooleen();
		super.ajouterVariableGlobale("connessioneinternet", vWD_connessioneinternet);
		vWD_pos = new WDInstance(new WDGeoPosition());
		super.ajouterVariableGlobale("pos", vWD_pos);
		vWD_myposizione = new WDInstance(new WDGeoPosition());
		super.ajouterVariableGlobale("myposizione", vWD_myposizione);
		// Declared as an ANSI string, unlike the other string globals, which are Unicode, and
		// given a fixed value right after registration.
		vWD_raggioterra = new WDChaineA();
		super.ajouterVariableGlobale("raggioterra", vWD_raggioterra);
		vWD_raggioterra.setValeur("<SECRET_KEY>");
		// Copies the map-area file and three images from the packaged resources into the
		// executable directory, building each path as directory, slash and name; these bare names
		// are the ones registered in declarerRessources.
		WDAPIFichier.fExtraitRessource("AppOrariMap.wmaparea", WDAPIFichier.fRepExe()
				.opPlus(new WDChaineOptionnelle("/"))
				.opPlus("AppOrariMap.wmaparea")
				.getString());
		WDAPIFichier.fExtraitRessource("rect4324petalo.png", WDAPIFichier.fRepExe()
				.opPlus(new WDChaineOptionnelle("/"))
				.opPlus("rect4324petalo.png")
				.getString());
		WDAPIFichier.fExtraitRessource("rect4324petalookappmenuuno.png", WDAPIFichier.fRepExe()
				.opPlus(new WDChaineOptionnelle("/"))
				.opPlus("rect4324petalookappmenuuno.png")
				.getString());
		WDAPIFichier.fExtraitRessource("rect4324petaloFlexi.png", WDAPIFichier.fRepExe()
				.opPlus(new WDChaineOptionnelle("/"))
				.opPlus("rect4324petaloFlexi.png")
				.getString());
		// Loads the map areas from the file extracted just above, so this call must stay after
		// that extraction; the second argument is passed through as given.
		GWDCPCOL_MAPAREA.fWD_mapAreaChargeEnsemble(WDAPIFichier.fRepExe()
						.opPlus(new WDChaineOptionnelle("/"))
						.opPlus("AppOrariMap.wmaparea"),
				new WDEntier(2));
		// A failed load sets the runtime error flag rather than throwing, so the flag is tested
		// here; the program then ends with an Italian message about the reactive zones, the
		// runtime's error details and a true flag.
		if (WDObjet.ErreurDetectee.getBoolean())
		{
			WDAPIVM.finProgramme(new WDObjet[]{
					new WDChaineU("Impossibile caricare l'insieme delle zone reattive :"),
					WDAPIVM.erreurInfo(),
					new WDBooleen(true)});
		}
		// On a real device, copy the data files to the storage card and point the HF files there
		if (WDAPIVM.enModeEmulateurAndroid().opEgal(false) & WDAPIVM.enModeSimulateurAndroid().opEgal(false))
		{
			vWD_nEtat = new WDEntier();
			super.ajouterVariableGlobale("nEtat", vWD_nEtat);
			// The directory path is built and the folder created only when the storage card state
			// equals 1; for any other state sRep is not set here, and the copies below go to
			// whatever path it already holds.
			vWD_nEtat.setValeur(WDAPISys.sysEtatCarteStockage());
			if (vWD_nEtat.opEgal(1))
			{
				// completeRep makes the folder path end with a separator, so the file names below
				// can be appended directly with opPlus.
				vWD_sRep.setValeur(WDAPIChaine.completeRep(WDAPISys.sysRepCarteStockage().opPlus("\\Oraribiglietteria").getString()));
				WDAPIFichier.fRepCree(vWD_sRep.getString());
			}
			// Each data file is extracted together with its index file, using the resource names
			// registered in declarerRessources, into the folder chosen above.
			WDAPIFichier.fExtraitRessource("Kintnodi1.fic", vWD_sRep.opPlus("Kintnodi1.fic").getString());
			WDAPIFichier.fExtraitRessource("Kintnodi1.ndx", vWD_sRep.opPlus("Kintnodi1.ndx").getString());
			WDAPIFichier.fExtraitRessource("Kintnodi_chiamata.fic", vWD_sRep.opPlus("Kintnodi_chiamata.fic").getString());
			WDAPIFichier.fExtraitRessource("Kintnodi_chiamata.ndx", vWD_sRep.opPlus("Kintnodi_chiamata.ndx").getString());
			WDAPIFichier.fExtraitRessource("Parametri.fic", vWD_sRep.opPlus("Parametri.fic").getString());
			WDAPIFichier.fExtraitRessource("Parametri.ndx", vWD_sRep.opPlus("Parametri.ndx").getString());
			WDAPIFichier.fExtraitRessource("Parametrinuovi.fic", vWD_sRep.opPlus("Parametrinuovi.fic").getString());
			WDAPIFichier.fExtraitRessource("Parametrinuovi.ndx", vWD_sRep.opPlus("Parametrinuovi.ndx").getString());
			WDAPIFichier.fExtraitRessource("Raggr00f1.FIC", vWD_sRep.opPlus("Raggr00f1.FIC").getString());
			WDAPIFichier.fExtraitRessource("Raggr00f1.ndx", vWD_sRep.opPlus("Raggr00f1.ndx").getString());
			WDAPIFichier.fExtraitRessource("Nodlc00f1.FIC", vWD_sRep.opPlus("Nodlc00f1.FIC").getString());
			WDAPIFichier.fExtraitRessource("Nodlc00f1.ndx", vWD_sRep.opPlus("Nodlc00f1.ndx").getString());
			WDAPIFichier.fExtraitRessource("Corse_chiamata.FIC", vWD_sRep.opPlus("Corse_chiamata.FIC").getString());
			WDAPIFichier.fExtraitRessource("Corse_chiamata.ndx", vWD_sRep.opPlus("Corse_chiamata.ndx").getString());
			WDAPIFichier.fExtraitRessource("Corse_chiamata_data.FIC", vWD_sRep.opPlus("Corse_chiamata_data.FIC").getString());
			WDAPIFichier.fExtraitRessource("Corse_chiamata_data.ndx", vWD_sRep.opPlus("Corse_chiamata_data.ndx").getString());
			WDAPIFichier.fExtraitRessource("Corse00f_App.FIC", vWD_sRep.opPlus("Corse00f_App.FIC").getString());
			WDAPIFichier.fExtraitRessource("Corse00f_App.ndx", vWD_sRep.opPlus("Corse00f_App.ndx").getString());
			WDAPIFichier.fExtraitRessource("Corse00f_App_chiamata.FIC", vWD_sRep.opPlus("Corse00f_App_chiamata.FIC").getString());
			WDAPIFichier.fExtraitRessource("Corse00f_App_chiamata.ndx", vWD_sRep.opPlus("Corse00f_App_chiamata.ndx").getString());
			WDAPIFichier.fExtraitRessource("Corse00f_AppData.FIC", vWD_sRep.opPlus("Corse00f_AppData.FIC").getString());
			WDAPIFichier.fExtraitRessource("Corse00f_AppData.ndx", vWD_sRep.opPlus("Corse00f_AppData.ndx").getString());
			// Each HF file is looked up by its case- and accent-insensitive name and redirected to
			// the new folder, so later reads use the copied files rather than the default
			// location; this must follow the extraction above.
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("kintnodi1"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("parametri"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("parametrinuovi"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("raggr00f1"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("calcolo00f1"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("nodlc00f1"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("kintnodi_chiamata"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("corse00f_app"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("corse00f_appdata"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("corse00f_app_chiamata"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("corse_chiamata"), vWD_sRep.getString());
			WDAPIHF.hChangeRep(WDAPIHF.getFichierSansCasseNiAccent("corse_chiamata_data"), vWD_sRep.getString());
		}
		// Reads the first record of each parameter file in the order of its key item, making it
		// the file's current record for later code; on a device this runs after the redirection,
		// so it reads the copied files.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("parametri"), WDAPIHF.getRubriqueSansCasseNiAccent("chiave"));
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("parametrinuovi"), WDAPIHF.getRubriqueSansCasseNiAccent("chiavenuova"));
	}

	/**
	 * Fixed application version string reported to the runtime.
	 */
	@Override
	public String getVersionApplication()
	{
		return "0.0.11.0";
	}

	/**
	 * APK name, the same string that initialiserApplication passes as the project name.
	 */
	@Override
	public String getNomAPK()
	{
		return "AppOrariArfeaAndroid";
	}

	/**
	 * Resource id of the application-name string from the generated R class.
	 */
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}

	/**
	 * Returning false marks the project as not ANSI, which fits the Unicode string type used for
	 * most string globals.
	 */
	public boolean isModeAnsi()
	{
		return false;
	}

	public boolean isAffectationTableauParCopie()
	{
		return true;
	}

	public String getPackageRacine()
	{
		return "garrilia.sampleuser.apparfea";
	}

	public boolean isActiveThemeMaterialDesign()
	{
		return false;
	}

	/**
	 * Maps each name the code may use for a file to its compiled Android resource id. The third
	 * argument is empty for images and sounds and, for HF data and index files, gives a lower-case
	 * ##BDD## target path. Several images are registered both under a bare name and under a full
	 * path with the same resource id, so either spelling finds the same drawable.
	 */
	protected void declarerRessources()
	{
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324PETALOCHIAMA.PNG", R.drawable.rect4324petalochiama_53, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324FOGLIACERCA.PNG", R.drawable.rect4324fogliacerca_52, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECHERCHE1.GIF", R.drawable.recherche1_51, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\PLUS.GIF", R.drawable.plus_50, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324FOGLIACHIUDI.PNG", R.drawable.rect4324fogliachiudi_49, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\IPAD_POPUP_TOP_WHEAD_BLUE.PNG?_3NP_56_208_36_56", R.drawable.ipad_popup_top_whead_blue_48_np3_56_208_36_56, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\ACTIVPHONE 5_BREAK.GIF", R.drawable.activphone_5_break_47, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324PETALOSTREET1.PNG", R.drawable.rect4324petalostreet1_46, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324PETALOPIEDI.PNG", R.drawable.rect4324petalopiedi_45, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324PETALOMAPPA.PNG", R.drawable.rect4324petalomappa_44, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324PETALOINDICAZIONI.PNG", R.drawable.rect4324petaloindicazioni_43, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324PETALOAUTO.PNG", R.drawable.rect4324petaloauto_42, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324FOGLIAORARI.PNG", R.drawable.rect4324fogliaorari_41, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324FOGLIAAGGIORNA.PNG", R.drawable.rect4324fogliaaggiorna_40, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324FOGLIAMAPPA1.PNG", R.drawable.rect4324fogliamappa1_39, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324FOGLIAELENCO.PNG", R.drawable.rect4324fogliaelenco_38, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324FOGLIAINDIETRO.PNG", R.drawable.rect4324fogliaindietro_37, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\IOS_DISCLOSURE_PUCE_64_1.PNG", R.drawable.ios_disclosure_puce_64_1_36, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\ACTIVPHONE 5_SELECT.PNG?E5_3NP_4_4_4_4", R.drawable.activphone_5_select_35_np3_4_4_4_4_selector, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\ACTIVPHONE 5_SELECT.PNG?E5_3NP_4_4_4_4", R.drawable.activphone_5_select_35_np3_4_4_4_4_selector, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\ACTIVPHONE 5_ROLLOVER.PNG", R.drawable.activphone_5_rollover_34, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\ACTIVPHONE 5_BREAK.PNG", R.drawable.activphone_5_break_33, "");
		// HF data and index files each have their own raw resource id, and a data file and its
		// index are registered as separate entries.
		super.ajouterFichierAssocie("Corse_chiamata_data.FIC", R.raw.corse_chiamata_data_32, "##BDD##/corse_chiamata_data.fic");
		super.ajouterFichierAssocie("Corse00f_AppData.FIC", R.raw.corse00f_appdata_31, "##BDD##/corse00f_appdata.fic");
		super.ajouterFichierAssocie("Parametri.FIC", R.raw.parametri_30, "##BDD##/parametri.fic");
		super.ajouterFichierAssocie("Corse_chiamata_data.ndx", R.raw.corse_chiamata_data_29, "##BDD##/corse_chiamata_data.ndx");
		super.ajouterFichierAssocie("Corse00f_App.FIC", R.raw.corse00f_app_28, "##BDD##/corse00f_app.fic");
		super.ajouterFichierAssocie("Corse00f_AppData.ndx", R.raw.corse00f_appdata_27, "##BDD##/corse00f_appdata.ndx");
		super.ajouterFichierAssocie("Parametri.ndx", R.raw.parametri_26, "##BDD##/parametri.ndx");
		super.ajouterFichierAssocie("Corse00f_App.ndx", R.raw.corse00f_app_25, "##BDD##/corse00f_app.ndx");
		super.ajouterFichierAssocie("err.wav", R.raw.err_24, "");
		super.ajouterFichierAssocie("Nodlc00f1.FIC", R.raw.nodlc00f1_23, "##BDD##/nodlc00f1.fic");
		super.ajouterFichierAssocie("Corse00f_App_chiamata.FIC", R.raw.corse00f_app_chiamata_22, "##BDD##/corse00f_app_chiamata.fic");
		// The bare image names here are the ones initProjet extracts to the executable directory.
		super.ajouterFichierAssocie("rect4324petalo.png", R.drawable.rect4324petalo_21, "");
		super.ajouterFichierAssocie("C:\\AppOrariArfeaAndroid\\rect4324petalo.png", R.drawable.rect4324petalo_21, "");
		super.ajouterFichierAssocie("Raggr00f1.FIC", R.raw.raggr00f1_20, "##BDD##/raggr00f1.fic");
		// The map-area file has no ##BDD## target; initProjet extracts it by this bare name and
		// then loads the map areas from the copy.
		super.ajouterFichierAssocie("AppOrariMap.wmaparea", R.raw.apporarimap_19, "");
		super.ajouterFichierAssocie("Nodlc00f1.ndx", R.raw.nodlc00f1_18, "##BDD##/nodlc00f1.ndx");
		super.ajouterFichierAssocie("Corse00f_App_chiamata.ndx", R.raw.corse00f_app_chiamata_17, "##BDD##/corse00f_app_chiamata.ndx");
		super.ajouterFichierAssocie("Raggr00f1.ndx", R.raw.raggr00f1_16, "##BDD##/raggr00f1.ndx");
		super.ajouterFichierAssocie("bus1.png", R.drawable.bus1_15, "");
		super.ajouterFichierAssocie("C:\\AppOrariArfeaAndroid\\bus1.png", R.drawable.bus1_15, "");
		super.ajouterFichierAssocie("rect4324petaloFlexi.png", R.drawable.rect4324petaloflexi_14, "");
		super.ajouterFichierAssocie("C:\\AppOrariArfeaAndroid\\rect4324petaloFlexi.png", R.drawable.rect4324petaloflexi_14, "");
		super.ajouterFichierAssocie("Parametrinuovi.fic", R.raw.parametrinuovi_13, "##BDD##/parametrinuovi.fic");
		super.ajouterFichierAssocie("Parametrinuovi.ndx", R.raw.parametrinuovi_12, "##BDD##/parametrinuovi.ndx");
		super.ajouterFichierAssocie("Corse_chiamata.FIC", R.raw.corse_chiamata_11, "##BDD##/corse_chiamata.fic");
		super.ajouterFichierAssocie("Walkingman32.png", R.drawable.walkingman32_10, "");
		super.ajouterFichierAssocie("ok.wav", R.raw.ok_9, "");
		super.ajouterFichierAssocie("Kintnodi_chiamata.FIC", R.raw.kintnodi_chiamata_8, "##BDD##/kintnodi_chiamata.fic");
		super.ajouterFichierAssocie("Kintnodi1.fic", R.raw.kintnodi1_7, "##BDD##/kintnodi1.fic");
		super.ajouterFichierAssocie("Kintnodi1.ndx", R.raw.kintnodi1_6, "##BDD##/kintnodi1.ndx");
		super.ajouterFichierAssocie("Corse_chiamata.ndx", R.raw.corse_chiamata_5, "##BDD##/corse_chiamata.ndx");
		super.ajouterFichierAssocie("Kintnodi_chiamata.ndx", R.raw.kintnodi_chiamata_4, "##BDD##/kintnodi_chiamata.ndx");
		super.ajouterFichierAssocie("rect4324petalookappmenuuno.png", R.drawable.rect4324petalookappmenuuno_3, "");
		super.ajouterFichierAssocie("C:\\AppOrariArfeaAndroid\\rect4324petalookappmenuuno.png", R.drawable.rect4324petalookappmenuuno_3, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324PETALOINFO.PNG", R.drawable.rect4324petaloinfo_54, "");
		super.ajouterFichierAssocie("C:\\APPORARIARFEAANDROID\\RECT4324PETALOINVIAEMAIL.PNG", R.drawable.rect4324petaloinviaemail_55, "");
	}

	/**
	 * Date mask in the runtime's letter codes: two-digit day, two-digit month and four-digit year,
	 * separated by slashes.
	 */
	@Override
	public String getFormatMasqueDate()
	{
		return "JJ/MM/AAAA";
	}

	/**
	 * Seven semicolon-separated Italian day names starting with Monday; their order fixes which
	 * name goes with which day of the week.
	 */
	@Override
	public String getJourSemaine()
	{
		return "lunedì;martedì;mercoledì;giovedì;venerdì;sabato;domenica";
	}

	/**
	 * Twelve semicolon-separated Italian month names, January first, in calendar order.
	 */
	@Override
	public String getMoisAnnee()
	{
		return "gennaio;febbraio;marzo;aprile;maggio;giugno;luglio;agosto;settembre;ottobre;novembre;dicembre";
	}


	/**
	 * Initialises the project with its name and a description, then initialises the map-area
	 * procedure collection. It relies on ms_Project existing, which the static initialiser
	 * guarantees because class loading completes before this static method can run.
	 */
	static void initialiserApplication()
	{

		ms_Project.initialiserProjet("AppOrariArfeaAndroid", "Application Android", null);
		GWDCPCOL_MAPAREA.init();
	}

	/**
	 * Runs once when the class loads. It creates the singleton and sets the language, analysis
	 * name, file-management mode, automatic creation of data files and the two procedure
	 * collections, all before any launcher call can reach ms_Project.
	 */
	static
	{

		ms_Project = new GWDPAppOrariArfeaAndroid();
		ms_Project.setLangueProjet(new int[]{11}, new int[]{0}, 11);
		ms_Project.setNomAnalyseProjet("analisiapporariarfea");
		ms_Project.setModeGestionFichier(true);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		// The second collection name matches GWDCPCOL_MAPAREA, whose init and map-area loading
		// this class calls.
		ms_Project.setNomCollectionProcedure(new String[]{"GWDCPProcedureGlobali", "GWDCPCOL_MAPAREA"});
	}


	/**
	 * Entry point for the runtime: init prepares the application through initialiserApplication
	 * and run opens the start window.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		@Override
		public void init()
		{
			initialiserApplication();
		}

		@Override
		public void run()
		{
			// Opens the start window by the name registered in the constructor; if the names
			// differ, the lookup by name finds no window.
			ms_Project.lancerProjet("appArfeaC");
		}
	}
}
