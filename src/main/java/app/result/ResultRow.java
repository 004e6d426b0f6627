/*
 * Computes a weighted score for one option, once, at construction. It reads the option's ratings
 * through ChoiceDao and matches each rating to an interest by id. The caller's thread blocks until
 * the read ends.
 */
package app.result;

import java.math.BigDecimal;
import java.util.Vector;

import app.dao.ChoiceDao;
import entities.AmountEntry;
import entities.CalificacionEntity;
import entities.ListRecord;

/**
 * One option of the results list with its weighted score: the sum of each rating times the peso
 * of its interest, over 100.
 */
public final class ResultRow {
	public final ListRecord record;
	public final BigDecimal score;

	public ResultRow(ListRecord record, Vector interests, ChoiceDao dao) {
		this.record = record;
		// Built on the main thread, so the ratings are read on a worker thread that is awaited.
		Vector[] ratings = new Vector[1];
		Thread reader = new Thread(() -> ratings[0] = dao.getCalificacionesByOpcion(record.id));
		reader.start();
		try {
			reader.join();
		} catch (InterruptedException e) {}
		BigDecimal total = BigDecimal.ZERO;
		for (CalificacionEntity rating : (Vector<CalificacionEntity>) ratings[0]) {
			for (AmountEntry interest : (Vector<AmountEntry>) interests) {
				// A rating whose interes matches no interest in the vector adds nothing. Example:
				// ratings 8 and 5 on interests weighted 70 and 30 give 8·70/100 + 5·30/100 = 5.6 +
				// 1.5 = 7.1.
				if (interest.id == rating.interes) {
					// calificacion and peso are parsed as BigDecimal, so both must hold numbers;
					// dividing by 100 always ends, so divide needs no rounding mode.
					total = total.add(new BigDecimal(rating.calificacion).multiply(new BigDecimal(interest.peso)).divide(new BigDecimal(100)));
				}
			}
		}
		this.score = total;
	}
}
