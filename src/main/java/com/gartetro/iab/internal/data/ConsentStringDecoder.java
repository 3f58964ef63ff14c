/*
 * Decodes a URL-safe Base64 consent string into a string of '0'/'1' characters and reads fields at
 * fixed bit offsets: a 6-bit version at 0–5, 24 purpose bits at 132–155, a 16-bit maxVendorId at
 * 156–171 and an encoding flag at 172. Vendor consent comes out as one character per vendor id
 * from 1 to maxVendorId. It is either copied straight from a bit field, or rebuilt from the
 * entries parsed into RangeSection and RangeEntry. All parsing happens in the constructor; on bad
 * Base64, 172 bits or fewer, or a version other than 1, purposes and vendors stay empty.
 */
package com.gartetro.iab.internal.data;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public class ConsentStringDecoder {
	public int version;
	public String purposes = "";
	public String vendors = "";
	public int maxVendorId;
	public RangeSection rangeSection;

	public ConsentStringDecoder(String consentString) {
		byte[] data;
		try {
			// The URL-safe alphabet is mapped back to standard Base64 ('_' to '/', '-' to '+')
			// before decoding; an IllegalArgumentException leaves every field at its default.
			data = Base64.decode(consentString.replaceAll("_", "/").replaceAll("-", "+"), Base64.DEFAULT);
		} catch (IllegalArgumentException ignored) {
			return;
		}
		// Expand the decoded bytes into a string of bits, most significant bit first
		StringBuilder binaryString = new StringBuilder();
		for (byte b : data) {
			for (int i = 0; i < 8; i++) {
				// Masking with 128 reads the top bit and the shift brings the next bit up, so each
				// byte yields 8 characters, e.g. 0xA0 gives "10100000".
				int bit = (b & 128) == 0 ? 0 : 1;
				b = (byte) (b << 1);
				binaryString.append(bit);
			}
		}
		// At least 173 bits are needed so that index 172, the encoding flag, exists.
		if (binaryString.length() > 172) {
			version = Integer.parseInt(binaryString.substring(0, 6), 2);
			if (version == 1) {
				this.maxVendorId = Integer.parseInt(binaryString.substring(156, 172), 2);
				char encodingType = binaryString.charAt(172);
				purposes = binaryString.substring(132, 156);
				if (encodingType == '0') {
					// Bit field encoding: one bit per vendor
					if (binaryString.length() >= maxVendorId + 173) {
						vendors = binaryString.substring(173, maxVendorId + 173);
					}
				} else if (binaryString.length() >= 186) {
					// Range encoding: default consent followed by single ids or id ranges
					rangeSection = new RangeSection();
					this.rangeSection.setDefaultConsent(binaryString.charAt(173));
					// The entry count is 12 bits at 174–185, so at most 4095 entries are read.
					this.rangeSection.setNumEntries(Integer.parseInt(binaryString.substring(174, 186), 2));
					// p is the read cursor and advances past each entry's flag and id bits.
					int p = 186;
					for (int i = 0; i < this.rangeSection.getNumEntries(); i++) {
						// When the bits run out before numEntries entries are read, the
						// constructor returns with vendors empty, though the entries read so far
						// stay in rangeSection.
						if (p >= binaryString.length()) {
							return;
						}
						RangeEntry entry = new RangeEntry();
						// The entry is added before its ids are length-checked, so a truncated
						// last entry can remain with null ids.
						this.rangeSection.getEntries().add(entry);
						char singleOrRange = binaryString.charAt(p++);
						entry.setSingleOrRange(singleOrRange);
						// A single id needs 16 more bits, a range 32 (start then end).
						if (p + (singleOrRange == '0' ? 16 : 32) > binaryString.length()) {
							return;
						}
						if (singleOrRange == '0') {
							// The arguments run left to right, so substring gets the old p and p +
							// 16, and p ends past the id.
							entry.setSingleVendorId(binaryString.substring(p, p += 16));
						} else {
							entry.setStartVendorId(binaryString.substring(p, p += 16));
							entry.setEndVendorId(binaryString.substring(p, p += 16));
						}
					}
					List<Integer> vals = new ArrayList<>();
					for (RangeEntry entry : this.rangeSection.getEntries()) {
						if (entry.getSingleOrRange() == '0') {
							vals.add(Integer.parseInt(entry.getSingleVendorId(), 2));
						} else {
							int start = Integer.parseInt(entry.getStartVendorId(), 2);
							int end = Integer.parseInt(entry.getEndVendorId(), 2);
							// A range whose start is above its end adds no ids.
							if (start <= end) {
								for (int i = start; i <= end; i++) {
									vals.add(i);
								}
							}
						}
					}
					// Listed vendors get the opposite of the default consent
					for (int i = 1; i <= maxVendorId; i++) {
						// Example: default '0', a single id 2 and a range 4–5, maxVendorId 5,
						// gives "01011"; contains is a linear search over every listed id.
						if (vals.contains(i)) {
							vendors = vendors + (rangeSection.getDefaultConsent() == '0' ? '1' : '0');
						} else {
							vendors = vendors + (rangeSection.getDefaultConsent() == '0' ? '0' : '1');
						}
					}
				}
			}
		}
	}

	public String getPurposes() {
		return purposes;
	}

	public String getVendors() {
		return vendors;
	}

	public int getVersion() {
		return version;
	}

	/**
	 * Holds the default-consent bit, the declared entry count and the entries actually parsed,
	 * which can be fewer than numEntries.
	 */
	public static class RangeSection {
		public char defaultConsent;
		public int numEntries;
		public List<RangeEntry> entries;

		public char getDefaultConsent() {
			return defaultConsent;
		}

		public List<RangeEntry> getEntries() {
			// The list is created on first access so the decoder can add entries without calling
			// setEntries.
			if (entries == null) {
				entries = new ArrayList<>();
			}

			return entries;
		}

		public int getNumEntries() {
			return numEntries;
		}

		public void setDefaultConsent(char defaultConsent) {
			this.defaultConsent = defaultConsent;
		}

		public void setEntries(List<RangeEntry> entries) {
			this.entries = entries;
		}

		@Override
		public String toString() {
			return "\n" +
					"defaultConsent=" + defaultConsent +
					"\nnumEntries=" + numEntries +
					"\nentries=" + entries;
		}

		public void setNumEntries(int numEntries) {
			this.numEntries = numEntries;
		}
	}

	public static class RangeEntry {
		/**
		 * '0' means only singleVendorId is set; any other flag means startVendorId and endVendorId
		 * are set; each id is kept as a 16-character binary string.
		 */
		public char singleOrRange;
		public String singleVendorId;
		public String startVendorId;
		public String endVendorId;

		public String getEndVendorId() {
			return endVendorId;
		}

		public char getSingleOrRange() {
			return singleOrRange;
		}

		public String getSingleVendorId() {
			return singleVendorId;
		}

		public String getStartVendorId() {
			return startVendorId;
		}

		public void setEndVendorId(String endVendorId) {
			this.endVendorId = endVendorId;
		}

		public void setSingleOrRange(char singleOrRange) {
			this.singleOrRange = singleOrRange;
		}

		public void setSingleVendorId(String singleVendorId) {
			this.singleVendorId = singleVendorId;
		}

		public void setStartVendorId(String startVendorId) {
			this.startVendorId = startVendorId;
		}

		@Override
		public String toString() {
			return "\n" +
					"singleOrRange=" + singleOrRange +
					"\nsingleVendorId=" + singleVendorId +
					"\nstartVendorId=" + startVendorId +
					"\nendVendorId=" + endVendorId;
		}
	}
}
