/*
 * Parses a byte array into an 8-byte header, split into two 4-byte arrays, followed by a run of
 * 2-byte rules, each wrapped in a d.values object together with both header arrays. The parsed
 * rules are read only through getRules, which returns an unmodifiable view. The no-argument
 * constructor gives an instance with an empty rule list and null header arrays. Two static
 * methods, independent of any instance, test whether a hex tag ID matches the tag ID of a constant
 * from a fixed chain drawn from d.qrCodeDataResult and the ftAESEncryptBlock classes; the long
 * chain accepts at least every tag the short chain accepts. Both static methods and getRules write
 * the same pair of static counters, which every instance and every thread shares.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The class is final, and no method here reassigns the fields or adds to the rule list after a
 * constructor returns, so all parsed state is fixed once construction finishes.
 */
public final class CvmList {
    // Branch state: evenCounter always stays even and oddCounter always stays odd,
    // so every parity check on them below takes the same branch.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    /**
     * One entry per 2-byte rule, kept in the order the rules appear in the input; empty when the
     * no-argument constructor is used.
     */
    private LinkedList<core.reader.fttecnologias.com.ftreadermanager.d.values> rules;
    /**
     * Holds the first four bytes of the input, in input order, and is null when the no-argument
     * constructor is used. The same array reference is handed to every rule built by the parsing
     * constructor.
     */
    private byte[] amountX;
    /**
     * Holds input bytes 4 through 7, read straight after amountX. It is null for the no-argument
     * constructor and, like amountX, is passed by reference to every rule.
     */
    private byte[] amountY;

    /**
     * Leaves amountX and amountY null but gives rules an empty list, so getRules returns an empty
     * view instead of wrapping null.
     */
    public CvmList() {
        this.rules = new LinkedList<>();
    }

    /**
     * Returns true when the given hex tag ID equals, ignoring case, the tag ID of one of the
     * constants in this chain. The checks run in order and the first equal one decides, so a
     * duplicate ID later in the chain is never reached. A null argument throws
     * NullPointerException at the toUpperCase call. Any tag accepted by isTagInShortList is also
     * accepted here: this chain holds every one of its entries and places the setResultPhrase
     * check after the same eight leading entries.
     */
    public static boolean isTagInLongList(String tagHexId) {
        // Both the argument and each constant's ID are upper-cased before comparing, so "ab" and
        // "AB" count as the same tag.
        tagHexId = tagHexId.toUpperCase();
        // Stays false when no constant in the chain matches, which is the result for any unknown
        // tag.
        boolean result = false;
        // Each check calls getTagHexID on the constant anew and upper-cases it, so nothing is
        // cached between calls or between checks.
        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setCurrencyDescription.getTagHexID().toUpperCase())) {
            // The counter write has no effect on the result. With oddCounter at its starting value
            // 1, this gives (1 + 21) % 128 = 22, still even.
            evenCounter = (oddCounter + 21) % 128;
            result = true;
        } else {
            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setCurrencyCode.getTagHexID().toUpperCase())) {
                result = true;
            } else {
                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.onCommandReturn.getTagHexID().toUpperCase())) {
                    result = true;
                } else {
                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.onExceptionReturn.getTagHexID().toUpperCase())) {
                        // Odd plus even stays odd: with evenCounter at 22, (22 + 77) % 128 = 99.
                        oddCounter = (evenCounter + 77) % 128;
                        result = true;
                    } else {
                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.onAdditionalMessageReturn.getTagHexID().toUpperCase())) {
                            result = true;
                        } else {
                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.baseAmountReturn.getTagHexID().toUpperCase())) {
                                result = true;
                            } else {
                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setCurrencyCode3.getTagHexID().toUpperCase())) {
                                    // The check below always passes because evenCounter is even
                                    // and 25 is odd. With evenCounter at 22, (22 + 25) % 128 = 47,
                                    // which is odd, so this match returns true like the plain
                                    // ones.
                                    oddCounter = (evenCounter + 25) % 128;
                                    if (oddCounter % 2 != 0) {
                                        result = true;
                                    }
                                } else {
                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.getResultCode.getTagHexID().toUpperCase())) {
                                        // With evenCounter at 22, (22 + 35) % 128 = 57, odd, so
                                        // oddCounter keeps its parity.
                                        oddCounter = (evenCounter + 35) % 128;
                                        result = true;
                                    } else if (!tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setResultPhrase.getTagHexID().toUpperCase())) {
                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.toString.getTagHexID().toUpperCase())) {
                                            result = true;
                                        } else {
                                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setId.getTagHexID().toUpperCase())) {
                                                result = true;
                                            } else {
                                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setCardAcqId.getTagHexID().toUpperCase())) {
                                                    result = true;
                                                } else {
                                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.getDescription.getTagHexID().toUpperCase())) {
                                                        // With oddCounter at 99, (99 + 111) % 128 = 210 %
                                                        // 128 = 82, even.
                                                        evenCounter = (oddCounter + 111) % 128;
                                                        result = true;
                                                    } else {
                                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setTerminalCapabilities.getTagHexID().toUpperCase())) {
                                                            // The parity check below always passes. With
                                                            // evenCounter at 0, (0 + 101) % 128 = 101, odd.
                                                            oddCounter = (evenCounter + 101) % 128;
                                                            if (oddCounter % 2 != 0) {
                                                                result = true;
                                                            }
                                                        } else {
                                                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setTerminalCapabilitiesAboveCVM.getTagHexID().toUpperCase())) {
                                                                result = true;
                                                            } else {
                                                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setSignatureLimits.getTagHexID().toUpperCase())) {
                                                                    result = true;
                                                                } else {
                                                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setQuotasData.getTagHexID().toUpperCase())) {
                                                                        result = true;
                                                                    } else {
                                                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setForceContactAmount.getTagHexID().toUpperCase())) {
                                                                            result = true;
                                                                        } else {
                                                                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setFloorLimit.getTagHexID().toUpperCase())) {
                                                                                result = true;
                                                                            } else {
                                                                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.getQuotasData.getTagHexID().toUpperCase())) {
                                                                                    result = true;
                                                                                } else {
                                                                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.getCurrencyInfoList.getTagHexID().toUpperCase())) {
                                                                                        // With oddCounter at 1, (1 + 45) % 128 = 46, even,
                                                                                        // so the counter rule still holds.
                                                                                        evenCounter = (oddCounter + 45) % 128;
                                                                                        result = true;
                                                                                    } else {
                                                                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.valueOf.getTagHexID().toUpperCase())) {
                                                                                            result = true;
                                                                                        } else {
                                                                                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.applyTaxToTransaction.getTagHexID().toUpperCase())) {
                                                                                                result = true;
                                                                                            } else {
                                                                                                // setRequestCVC is one of the entries found only in
                                                                                                // this chain and not in isTagInShortList.
                                                                                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setRequestCVC.getTagHexID().toUpperCase())) {
                                                                                                    result = true;
                                                                                                } else {
                                                                                                    // This constant comes from the ftAESEncryptBlock
                                                                                                    // class in package d.c.b rather than from
                                                                                                    // qrCodeDataResult. Both chains check it.
                                                                                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.c.b.ftAESEncryptBlock.ftAESDecryptBlock.getTagHexID().toUpperCase())) {
                                                                                                        result = true;
                                                                                                    } else {
                                                                                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.getTerminalCapabilitiesAboveCVM.getTagHexID().toUpperCase())) {
                                                                                                            // Even plus odd wraps but stays odd: with
                                                                                                            // evenCounter at 126, (126 + 103) % 128 = 229 % 128
                                                                                                            // = 101, so the check below passes.
                                                                                                            oddCounter = (evenCounter + 103) % 128;
                                                                                                            if (oddCounter % 2 != 0) {
                                                                                                                result = true;
                                                                                                            }
                                                                                                        } else {
                                                                                                            // The ftAESDecryptBlock constant from package d.c.d
                                                                                                            // is checked only in this chain. The one from d.c.b,
                                                                                                            // checked above, appears in both chains.
                                                                                                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.c.d.ftAESEncryptBlock.ftAESDecryptBlock.getTagHexID().toUpperCase())) {
                                                                                                                result = true;
                                                                                                            } else {
                                                                                                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.c.b.ftAESEncryptBlock.ftAESImplementation.getTagHexID().toUpperCase())) {
                                                                                                                    result = true;
                                                                                                                } else {
                                                                                                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.c.d.ftAESEncryptBlock.ftDESImplementation.getTagHexID().toUpperCase())) {
                                                                                                                        result = true;
                                                                                                                    } else {
                                                                                                                        // OnCameraResult, totalAmountReturn and
                                                                                                                        // getTerminalCapabilitiesBelowCVM, the last three
                                                                                                                        // checks, appear only in this chain.
                                                                                                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.OnCameraResult.getTagHexID().toUpperCase())) {
                                                                                                                            result = true;
                                                                                                                        } else {
                                                                                                                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.totalAmountReturn.getTagHexID().toUpperCase())) {
                                                                                                                                result = true;
                                                                                                                            } else {
                                                                                                                                // This is the last check in the chain. If it fails,
                                                                                                                                // result keeps its initial false.
                                                                                                                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.getTerminalCapabilitiesBelowCVM.getTagHexID().toUpperCase())) {
                                                                                                                                    result = true;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // The result phrase tag is not in this list.
                                        result = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit returns the value set by whichever branch matched first.
        return result;
    }

    /**
     * Uses the same ordered, case-insensitive matching as isTagInLongList over a shorter chain.
     * getDescription, setRequestCVC, getTerminalCapabilitiesAboveCVM, the d.c.d ftAESDecryptBlock,
     * OnCameraResult, totalAmountReturn and getTerminalCapabilitiesBelowCVM are not checked, so a
     * tag that matches only those returns false here. A null argument throws NullPointerException
     * at toUpperCase.
     */
    public static boolean isTagInShortList(String tagHexId) {
        tagHexId = tagHexId.toUpperCase();
        // Stays false for any tag that matches nothing in the chain.
        boolean result = false;
        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setCurrencyDescription.getTagHexID().toUpperCase())) {
            result = true;
        } else {
            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setCurrencyCode.getTagHexID().toUpperCase())) {
                result = true;
            } else {
                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.onCommandReturn.getTagHexID().toUpperCase())) {
                    result = true;
                } else {
                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.onExceptionReturn.getTagHexID().toUpperCase())) {
                        result = true;
                    } else {
                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.onAdditionalMessageReturn.getTagHexID().toUpperCase())) {
                            result = true;
                        } else {
                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.baseAmountReturn.getTagHexID().toUpperCase())) {
                                result = true;
                            } else {
                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setCurrencyCode3.getTagHexID().toUpperCase())) {
                                    result = true;
                                } else {
                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.getResultCode.getTagHexID().toUpperCase())) {
                                        result = true;
                                    } else {
                                        // A match here ends the chain with result still false. The
                                        // counter write inside is the branch's only effect, and it
                                        // leaves oddCounter odd.
                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setResultPhrase.getTagHexID().toUpperCase())) {
                                            // The result phrase tag is not in this list.
                                            oddCounter = (evenCounter + 95) % 128;
                                        } else {
                                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.toString.getTagHexID().toUpperCase())) {
                                                // Even plus odd: with evenCounter at 22, (22 + 51) %
                                                // 128 = 73, odd.
                                                oddCounter = (evenCounter + 51) % 128;
                                                result = true;
                                            } else {
                                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setId.getTagHexID().toUpperCase())) {
                                                    result = true;
                                                } else {
                                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setCardAcqId.getTagHexID().toUpperCase())) {
                                                        result = true;
                                                    } else {
                                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setTerminalCapabilities.getTagHexID().toUpperCase())) {
                                                            // With evenCounter at 22, (22 + 89) % 128 = 111,
                                                            // odd.
                                                            oddCounter = (evenCounter + 89) % 128;
                                                            result = true;
                                                        } else {
                                                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setTerminalCapabilitiesAboveCVM.getTagHexID().toUpperCase())) {
                                                                result = true;
                                                            } else {
                                                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setSignatureLimits.getTagHexID().toUpperCase())) {
                                                                    // With evenCounter at 22, (22 + 123) % 128 = 145 %
                                                                    // 128 = 17, still odd after wrapping.
                                                                    oddCounter = (evenCounter + 123) % 128;
                                                                    result = true;
                                                                } else {
                                                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setQuotasData.getTagHexID().toUpperCase())) {
                                                                        // Odd plus odd: with oddCounter at 73, (73 + 27) %
                                                                        // 128 = 100, even.
                                                                        evenCounter = (oddCounter + 27) % 128;
                                                                        result = true;
                                                                    } else {
                                                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setForceContactAmount.getTagHexID().toUpperCase())) {
                                                                            result = true;
                                                                        } else {
                                                                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.setFloorLimit.getTagHexID().toUpperCase())) {
                                                                                result = true;
                                                                            } else {
                                                                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.getQuotasData.getTagHexID().toUpperCase())) {
                                                                                    // With oddCounter at 99, (99 + 77) % 128 = 176 % 128
                                                                                    // = 48, even.
                                                                                    evenCounter = (oddCounter + 77) % 128;
                                                                                    result = true;
                                                                                } else {
                                                                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.getCurrencyInfoList.getTagHexID().toUpperCase())) {
                                                                                        result = true;
                                                                                    } else {
                                                                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.valueOf.getTagHexID().toUpperCase())) {
                                                                                            result = true;
                                                                                        } else {
                                                                                            if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.qrCodeDataResult.applyTaxToTransaction.getTagHexID().toUpperCase())) {
                                                                                                result = true;
                                                                                            } else {
                                                                                                if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.c.b.ftAESEncryptBlock.ftAESDecryptBlock.getTagHexID().toUpperCase())) {
                                                                                                    // Order matters here: the second write reads the
                                                                                                    // value the first one just stored. With oddCounter
                                                                                                    // at 1, evenCounter becomes 24, then oddCounter
                                                                                                    // becomes (24 + 3) % 128 = 27, and both parities
                                                                                                    // hold.
                                                                                                    evenCounter = (oddCounter + 23) % 128;
                                                                                                    oddCounter = (evenCounter + 3) % 128;
                                                                                                    result = true;
                                                                                                } else {
                                                                                                    if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.c.b.ftAESEncryptBlock.ftAESImplementation.getTagHexID().toUpperCase())) {
                                                                                                        result = true;
                                                                                                    } else {
                                                                                                        if (tagHexId.equals(core.reader.fttecnologias.com.ftreadermanager.d.c.d.ftAESEncryptBlock.ftDESImplementation.getTagHexID().toUpperCase())) {
                                                                                                            // With oddCounter at 27, (27 + 107) % 128 = 134 %
                                                                                                            // 128 = 6, even.
                                                                                                            evenCounter = (oddCounter + 107) % 128;
                                                                                                            result = true;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit returns the value set by the first matching branch, or false.
        return result;
    }

    /**
     * Reads bytes 0 to 3 into amountX, bytes 4 to 7 into amountY, and every later pair of bytes
     * into one rule. An 8-byte input gives an empty rule list, 12 bytes give two rules, and 11
     * bytes fail because three bytes remain after the header. Length failures throw the exception
     * type b.BuildConfig. Every throwable raised inside, including that one and the
     * NullPointerException from null data, goes back out unchanged through sneakyThrow, so no
     * checked exception is declared.
     */
    public CvmList(byte[] data) {
        try {
            // The list is created before any validation, but if a check below throws, the
            // constructor does not complete and no instance is returned.
            this.rules = new LinkedList<>();
            // A null array fails here with NullPointerException on data.length, before any stream
            // is opened.
            if (data.length < 8) {
                throw new core.reader.fttecnologias.com.ftreadermanager.b.BuildConfig("Length of CVM list is less than 8. Length=" + data.length);
            }
            // The stream runs over the whole array. Its available() count of unread bytes drives
            // both the pair-length check and the loop below.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
            this.amountX = new byte[4];
            this.amountY = new byte[4];
            // The length check above guarantees eight bytes, so each read fills all four slots.
            // Reads consume the stream in order, so amountY receives bytes 4 to 7.
            byteArrayInputStream.read(this.amountX, 0, this.amountX.length);
            byteArrayInputStream.read(this.amountY, 0, this.amountY.length);
            // Runs before any rule is built, so input of the wrong length fails without a partial
            // list. The message reports data.length, the total, not the remainder: an 11-byte
            // input reports Length=11 although three bytes remained.
            if (byteArrayInputStream.available() % 2 != 0) {
                throw new core.reader.fttecnologias.com.ftreadermanager.b.BuildConfig("CMVRules data is not a multiple of 2. Length=" + data.length);
            }
            // Each pass consumes exactly two bytes, and the even remainder is already checked, so
            // the loop stops at zero after (length − 8) / 2 passes. For example, 14 bytes give
            // three passes.
            while (byteArrayInputStream.available() > 0) {
                // A fresh array on each pass means no two rules share a pair buffer.
                byte[] ruleBytes = new byte[2];
                byteArrayInputStream.read(ruleBytes, 0, ruleBytes.length);
                // Passes the pair's first and second bytes plus both header arrays by reference.
                // add appends at the tail, so the list order matches the input order.
                this.rules.add(new core.reader.fttecnologias.com.ftreadermanager.d.values(ruleBytes[0], ruleBytes[1], this.amountX, this.amountY));
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword in front of it only lets the
            // compiler see that the catch block cannot complete.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a read-only view backed by the parsed list. Calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public final List<core.reader.fttecnologias.com.ftreadermanager.d.values> getRules() {
        // The branch returning the view is the one taken: oddCounter is odd, odd plus 43 is even,
        // and the starting value 1 gives (1 + 43) % 128 = 44. Each call wraps the same underlying
        // list in a new unmodifiable view.
        evenCounter = (oddCounter + 43) % 128;
        if (evenCounter % 2 == 0) {
            return Collections.unmodifiableList(this.rules);
        } else {
            Collections.unmodifiableList(this.rules);
            throw new NullPointerException();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException. The cast to a type variable is
        // unchecked and erased at run time, so the original throwable propagates with its own
        // class and stack trace, whether it is checked or not. The RuntimeException return type
        // exists only so callers can write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
