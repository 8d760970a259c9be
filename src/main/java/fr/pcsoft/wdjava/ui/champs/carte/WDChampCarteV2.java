/*
 * Keeps the markers, itineraries, zoom and centre in lists and fields that the view reads at each
 * draw; every change calls redessiner, which invalidates the view if it exists. Positions become
 * pixels through a Web-Mercator projection in which the world is 256 × 2^zoom pixels wide, with
 * the centre in the middle of the view. A released touch is matched against the markers, and the
 * procedure of the marker hit runs through WDProjet.
 */
package fr.pcsoft.wdjava.ui.champs.carte;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map renderer: there is no map SDK here. The control keeps what the code puts on it
 * (markers, itineraries, zoom and centre), draws them plainly, the positions projected (Mercator) around
 * the centre at the zoom, with no map tiles, and runs a marker's click procedure when the marker is touched.
 */
public class WDChampCarteV2 extends WDChamp
{
	/** Distance in pixels within which a touch hits a marker. */
	private static final float RAYON_TOUCHE = 24f;

	/** An itinerary: its positions in order and its mode (2 on foot, 4 by car). */
	public static class Itineraire
	{
		/**
		 * The list is stored as given, so later changes to it by the caller show at the next
		 * redraw.
		 */
		private final List<WDGeoPosition> positions;
		private final int mode;

		Itineraire(List<WDGeoPosition> positions, int mode)
		{
			this.positions = positions;
			this.mode = mode;
		}

		public List<WDGeoPosition> getPositions()
		{
			return positions;
		}

		public int getMode()
		{
			return mode;
		}
	}

	/**
	 * Order matters: later markers are drawn over earlier ones and are tested first on a touch.
	 */
	private final List<WDMarqueur> marqueurs = new ArrayList<>();
	private final List<Itineraire> itineraires = new ArrayList<>();
	/**
	 * 0 until setZoom: the whole world is then 256 pixels wide.
	 */
	private int zoom;
	/**
	 * null until setValeur: before that, onDraw draws only the background and touches hit nothing.
	 */
	private WDGeoPosition centre;
	// Kept as given: with no tiles, the map type and the zoom controls change nothing in the drawing.
	private String imageMarqueur = "";
	private int modeCarte;
	private boolean zoomBoutons;
	private boolean zoomGeste;

	public List<WDMarqueur> getMarqueurs()
	{
		return marqueurs;
	}

	public List<Itineraire> getItineraires()
	{
		return itineraires;
	}

	public int getZoom()
	{
		return zoom;
	}

	public WDGeoPosition getCentre()
	{
		return centre;
	}

	public void setImageMarqueur(String image)
	{
		imageMarqueur = image;
	}

	public void setModeCarte(int mode)
	{
		modeCarte = mode;
	}

	public void setParamZoom(boolean boutons, boolean geste)
	{
		zoomBoutons = boutons;
		zoomGeste = geste;
	}

	public void setZoom(int niveau)
	{
		zoom = niveau;
		redessiner();
	}

	/** The value of a map is its centre: a position. */
	@Override
	public void setValeur(WDObjet position)
	{
		// checkType makes sure the value is a position, and the map keeps the clone that getClone
		// returns.
		centre = (WDGeoPosition) position.checkType(WDGeoPosition.class).getClone();
		redessiner();
	}

	public void ajouteMarqueur(WDMarqueur marqueur)
	{
		marqueurs.add(marqueur);
		redessiner();
	}

	public void ajouteItineraire(List<WDGeoPosition> positions, int mode)
	{
		itineraires.add(new Itineraire(positions, mode));
		redessiner();
	}

	public void supprimeTout()
	{
		marqueurs.clear();
		itineraires.clear();
		redessiner();
	}

	/** Runs the marker's click procedure ("Fenetre.Procedure") with the marker as its parameter. */
	public void clicMarqueur(WDMarqueur marqueur)
	{
		// An empty action means no procedure; otherwise the call runs through WDProjet.executer,
		// with the marker passed as the parameter.
		if (!marqueur.getActionClic().isEmpty())
		{
			WDProjet.executer(() -> WDProjet.getInstance().appelProcedure(marqueur.getActionClic(), marqueur));
		}
	}

	@Override
	protected View creerVue(Context contexte)
	{
		return new VueCarte(contexte);
	}

	private void redessiner()
	{
		// Before the view is built the change is only stored, and the first onDraw shows it.
		if (getVue() != null)
		{
			getVue().invalidate();
		}
	}

	/** The view of the map: markers and itineraries around the centre, nothing before a centre is given. */
	public class VueCarte extends View
	{
		private final Paint pinceau = new Paint(Paint.ANTI_ALIAS_FLAG);

		VueCarte(Context contexte)
		{
			super(contexte);
			setBackgroundColor(Color.rgb(236, 236, 228));
		}

		/** Where a position is drawn in the view: Mercator at the zoom, the centre in the middle. */
		public PointF projeter(WDGeoPosition position)
		{
			// At zoom 3 the world is 2048 pixels wide, so a position 45 degrees of longitude east
			// of the centre lands 2048 × 45 / 360 = 256 pixels right of the middle.
			double monde = 256 * Math.pow(2, zoom);
			return new PointF((float) ((x(position) - x(centre)) * monde + getWidth() / 2.0),
					(float) ((y(position) - y(centre)) * monde + getHeight() / 2.0));
		}

		private double x(WDGeoPosition position)
		{
			// Longitudes -180 to 180 map to 0 to 1 across the world.
			return (position.getLongitude() + 180) / 360;
		}

		private double y(WDGeoPosition position)
		{
			double latitude = Math.toRadians(position.getLatitude());
			// Mercator y is 0.5 at the equator (tan 0 + 1/cos 0 = 1, log 1 = 0) and decreases
			// toward the north, so north is up.
			return (1 - Math.log(Math.tan(latitude) + 1 / Math.cos(latitude)) / Math.PI) / 2;
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			super.onDraw(canvas);
			if (centre == null)
			{
				return;
			}
			// Itineraries are stroked before the markers, so the markers come above them.
			pinceau.setStyle(Paint.Style.STROKE);
			pinceau.setStrokeWidth(5);
			for (Itineraire itineraire : itineraires)
			{
				// Mode 2 is drawn green; any other mode is drawn blue.
				pinceau.setColor(itineraire.getMode() == 2 ? Color.rgb(0, 150, 60) : Color.BLUE);
				Path trace = new Path();
				for (WDGeoPosition position : itineraire.getPositions())
				{
					PointF point = projeter(position);
					// The first position starts the path, so an itinerary with one position, or
					// none, draws nothing visible.
					if (trace.isEmpty())
					{
						trace.moveTo(point.x, point.y);
					}
					else
					{
						trace.lineTo(point.x, point.y);
					}
				}
				canvas.drawPath(trace, pinceau);
			}
			pinceau.setStyle(Paint.Style.FILL);
			pinceau.setTextSize(20);
			for (WDMarqueur marqueur : marqueurs)
			{
				PointF point = projeter(marqueur.getPosition());
				pinceau.setColor(Color.RED);
				// Each marker is a red dot of radius 8, with its name 10 pixels to the right and
				// 10 up.
				canvas.drawCircle(point.x, point.y, 8, pinceau);
				pinceau.setColor(Color.BLACK);
				canvas.drawText(marqueur.getNom(), point.x + 10, point.y - 10, pinceau);
			}
		}

		/** A touch released on a marker runs its click procedure; the marker drawn last is on top. */
		@Override
		public boolean onTouchEvent(MotionEvent evenement)
		{
			// Every event is consumed, so the view keeps getting the gesture through to ACTION_UP;
			// only the release is tested.
			if (evenement.getAction() != MotionEvent.ACTION_UP || centre == null)
			{
				return true;
			}
			// A touch 20 pixels from one marker and 10 from another picks whichever comes later in
			// the list, not the nearer one.
			for (int i = marqueurs.size() - 1; i >= 0; i--)
			{
				PointF point = projeter(marqueurs.get(i).getPosition());
				// RAYON_TOUCHE (24) is wider than the 8-pixel dot, so a touch just outside the
				// drawn circle still hits.
				if (Math.hypot(point.x - evenement.getX(), point.y - evenement.getY()) <= RAYON_TOUCHE)
				{
					clicMarqueur(marqueurs.get(i));
					return true;
				}
			}
			return true;
		}
	}
}
