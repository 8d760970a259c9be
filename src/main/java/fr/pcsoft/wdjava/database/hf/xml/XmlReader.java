package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * <p>Classe pour le chargement de paramètres de fichiers HyperFile déclarés en XML.</p>
 */
public final class XmlReader {

	public static boolean parse(WDHF_Contexte context,final InputStream in) {
		/* Variable en retour */
		boolean oLoadOK = false;

		/* si l'inputStream est null, ne rien faire */
		if (in != null) {
			/* Déclaration du handler XML */
			final XmlLoadHandler load = new XmlLoadHandler(context);

			try {
				final SAXParserFactory spf = SAXParserFactory.newInstance();
				/* désactivation des entités externes, si l'analyseur le permet */
				try {
					spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
					spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (final Exception e) {
				}
				final SAXParser saxParser = spf.newSAXParser();
				saxParser.parse(in, load);
			} catch (final Exception e) {
				return oLoadOK;
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
				load.finish();				
			}
			
			/* tout s'est bien passé */
			oLoadOK = true;
		}

		return oLoadOK;
	}

}
