/*
 * Identifies a period by its uid plus an ad group index, where -1 means content rather than an ad.
 * equals and hashCode both use the two fields, so ids work as hash keys; a null uid throws in
 * either method.
 */
package source;

public class PeriodId {
	public final Object uid;
	public final int adGroupIndex;

	public PeriodId(Object uid, int adGroupIndex) {
		this.uid = uid;
		this.adGroupIndex = adGroupIndex;
	}

	public boolean isAd() {
		return adGroupIndex != -1;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PeriodId other && uid.equals(other.uid) && adGroupIndex == other.adGroupIndex;
	}

	@Override
	public int hashCode() {
		return 31 * uid.hashCode() + adGroupIndex;
	}
}
