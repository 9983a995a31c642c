/*
 * Parses text by a pattern with a new SimpleDateFormat on each call; text that does not match
 * throws ParseException.
 */
package util.dateutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversions between dates and their text.
 */
public class DateConverter {

	public static Date stringToDate(String date, String pattern) throws ParseException {
		return new SimpleDateFormat(pattern).parse(date);
	}
}
