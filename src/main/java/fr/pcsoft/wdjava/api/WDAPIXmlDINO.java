package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.xml.dino.WDXMLDocument;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Functions of the xmlDocument type.
 */
public final class WDAPIXmlDINO
{
	/**
	 * Opens an XML document: option 2 reads the file of that path, option 1 the XML text itself. On
	 * failure ErreurDetectee is set and the document is empty.
	 */
	public static WDObjet xmlOuvre(WDObjet source, int option)
	{
		WDErreurManager.effacer();
		try
		{
			DocumentBuilder lecteur = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			String texte = source.getString();
			return new WDXMLDocument(option == 2 ? lecteur.parse(new File(texte.replace('\\', '/')))
					: lecteur.parse(new InputSource(new StringReader(texte))));
		}
		catch (ParserConfigurationException | SAXException | IOException e)
		{
			WDErreurManager.reportError(Messages.format("Impossible d'ouvrir le document XML : %1", e.getMessage()));
			return new WDXMLDocument();
		}
	}
}
