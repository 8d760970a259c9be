/*
 * Shows in a TextView the value formatted by getTexteAffiche: the number type uses the mask's
 * decimals, grouping and sign, while a value as long as the stored format is rearranged letter by
 * letter into the mask. Alignment, ellipsis, font and text colour are read only when the view is
 * built.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * A label: its value is its text, shown through its mask (numbers: digits, decimals, groups of
 * thousands; times and dates: the stored format laid out as the mask says). A label bound to an item
 * of a data file keeps that file and item (getFichierLie, getRubriqueLiee).
 */
public class WDLibelle extends WDChamp
{
	private static final int SAISIE_NUMERIQUE = 1;

	private int typeSaisie;
	private String masque = "";
	private String formatMemorise = "";
	/**
	 * Top left until the alignment setters change it.
	 */
	private int gravite = Gravity.START | Gravity.TOP;
	private boolean ellipse;
	private Police police;
	/**
	 * -1 leaves the TextView's default text colour.
	 */
	private int couleurTexte = -1;

	/** The text of a label is its value. */
	@Override
	public void setLibelle(String libelle)
	{
		setValeur(libelle);
	}

	/** 0 text, 1 number, 3 time. */
	public void setTypeSaisie(int type)
	{
		typeSaisie = type;
	}

	public void setMasqueSaisie(WDObjet masque)
	{
		this.masque = masque.getString();
	}

	/** How a time or date is stored, "HHMM" for instance. */
	public void setFormatMemorise(String format)
	{
		formatMemorise = format;
	}

	/** 0 left, 1 centre, 2 right. */
	public void setCadrageHorizontal(int cadrage)
	{
		// Keeps the vertical bits and replaces the horizontal ones; any value other than 1 or 2
		// aligns left.
		gravite = (gravite & Gravity.VERTICAL_GRAVITY_MASK) | (cadrage == 1 ? Gravity.CENTER_HORIZONTAL : cadrage == 2 ? Gravity.END : Gravity.START);
	}

	/** 0 top, 1 centre, 2 bottom. */
	public void setCadrageVertical(int cadrage)
	{
		// Keeps the horizontal bits and replaces the vertical ones; any value other than 1 or 2
		// aligns to the top.
		gravite = (gravite & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) | (cadrage == 1 ? Gravity.CENTER_VERTICAL : cadrage == 2 ? Gravity.BOTTOM : Gravity.TOP);
	}

	/** Non-zero: a text too long ends with an ellipsis. */
	public void setEllipse(int ellipse)
	{
		this.ellipse = ellipse != 0;
	}

	public void setStyleLibelle(int couleur, int couleurFond, Police police, int style)
	{
		// Only the font and the text colour are kept; couleurFond and style are not used.
		this.police = police;
		couleurTexte = couleur;
	}

	@Override
	protected View creerVue(Context contexte)
	{
		TextView texte = new TextView(contexte);
		texte.setGravity(gravite);
		if (ellipse)
		{
			texte.setSingleLine(true);
			texte.setEllipsize(TextUtils.TruncateAt.END);
		}
		if (police != null)
		{
			texte.setTypeface(police.getTypeface());
			texte.setTextSize(TypedValue.COMPLEX_UNIT_PT, police.getTaille());
		}
		// -1, or any colour with a high-byte bit, leaves the default text colour.
		if ((couleurTexte & 0xFF000000) == 0)
		{
			texte.setTextColor(couleurAndroid(couleurTexte));
		}
		return texte;
	}

	@Override
	protected void afficherValeur()
	{
		((TextView) getVue()).setText(getTexteAffiche());
	}

	/** The value as the mask shows it. */
	public String getTexteAffiche()
	{
		String valeur = getString();
		// A value that Conversion does not see as numeric falls through to the stored format, then
		// to the raw text.
		if (typeSaisie == SAISIE_NUMERIQUE && Conversion.isNumerique(valeur))
		{
			return formaterNombre(Conversion.toDouble(valeur));
		}
		if (!formatMemorise.isEmpty() && valeur.length() == formatMemorise.length())
		{
			return formaterSelonMemorise(valeur);
		}
		return valeur;
	}

	/** "999 999" groups the thousands, the 9s after a decimal point give the decimals, "+" shows the sign. */
	private String formaterNombre(double nombre)
	{
		// Mask "+999 999,99" with 1234.5: the separator is at 8, giving 2 decimals, "1234.50", "1
		// 234", then "1 234,50", shown as "+1 234,50".
		int point = Math.max(masque.indexOf('.'), masque.indexOf(','));
		int decimales = point < 0 ? 0 : masque.length() - point - 1;
		String entier = point < 0 ? masque : masque.substring(0, point);
		// Rounded on the absolute value so the sign is added separately; HALF_UP turns 2.345 with
		// 2 decimals into 2.35.
		BigDecimal arrondi = BigDecimal.valueOf(Math.abs(nombre)).setScale(decimales, RoundingMode.HALF_UP);
		String chiffres = arrondi.toPlainString();
		// With no decimals, toPlainString has no point, so the whole string is the integer part.
		String partieEntiere = decimales == 0 ? chiffres : chiffres.substring(0, chiffres.indexOf('.'));
		StringBuilder resultat = new StringBuilder(partieEntiere);
		if (entier.indexOf(' ') >= 0)
		{
			// A space is inserted every three digits from the right, and i > 0 keeps out a leading
			// space: 123456 gives 123 456.
			for (int i = partieEntiere.length() - 3; i > 0; i -= 3)
			{
				resultat.insert(i, ' ');
			}
		}
		if (decimales > 0)
		{
			// The mask's own separator, '.' or ',', is shown before the decimals.
			resultat.append(masque.charAt(point)).append(chiffres.substring(chiffres.indexOf('.') + 1));
		}
		// A negative number always shows '-'; a mask starting with '+' shows '+' for zero and
		// positive numbers.
		String signe = nombre < 0 ? "-" : masque.startsWith("+") ? "+" : "";
		return signe + resultat;
	}

	/** Each letter of the mask takes the next character the stored format gives that letter: "1640" as HHMM shows 16:40 through HH:MM. */
	private String formaterSelonMemorise(String valeur)
	{
		Map<Character, Deque<Character>> parLettre = new HashMap<>();
		for (int i = 0; i < formatMemorise.length(); i++)
		{
			// Each character of the value is queued under the format letter at the same place:
			// HHMM and 1640 give H → 1, 6 and M → 4, 0.
			parLettre.computeIfAbsent(formatMemorise.charAt(i), c -> new ArrayDeque<>()).add(valeur.charAt(i));
		}
		StringBuilder resultat = new StringBuilder();
		for (char c : masque.toCharArray())
		{
			Deque<Character> caracteres = parLettre.get(c);
			// A mask character with no queue, or whose queue is used up, is copied as it is: HH:MM
			// gives 16:40.
			resultat.append(caracteres != null && !caracteres.isEmpty() ? caracteres.poll() : c);
		}
		return resultat.toString();
	}
}
