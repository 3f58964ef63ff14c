/*
 * Declares no members; it only places ZXing's ResultParser under this package.
 */
package parsers;

import com.google.zxing.client.result.ResultParser;

public abstract class AbstractResultParser extends ResultParser {
}
