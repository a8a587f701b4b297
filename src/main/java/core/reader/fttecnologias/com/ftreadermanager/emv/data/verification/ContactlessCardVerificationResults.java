/*
 * Wraps the eight result bytes of a contactless card verification result and reads single flags
 * out of them. Each private reader checks one byte-and-bit pair through
 * CustomUtils.isBitSetForEmv, and that pair matches the 'Byte n / bN' label toString prints beside
 * the flag. toString drives almost every reader, calling them in label order and joining hex bytes
 * and flag values into one text; isCdcvmPerformed and isCdcvmPerformedAndFailed are the only
 * public flag readers. Every reader also rewrites two static counters shared by all instances, and
 * the branch a reader takes depends on their parity, which the writes keep fixed.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv.data.verification;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.exceptions.CardDataException;
import core.reader.fttecnologias.com.ftreadermanager.enums.ApplicationCryptogram;

/**
 * <p>Holds the data bytes of the Contactless Card Verification Results.
 * The convenience methods of this class extract the single flags
 * from those data bytes.</p>
 */

public final class ContactlessCardVerificationResults {
	
	/**
	 * The Verification Results byte array.
	 */
	private byte[] resultBytes = new byte[8];

    /*
     * Counters that steer the branches of every method. While flowSeed stays even and
     * flowCounter stays odd only the normal paths run; the other paths fail on purpose.
     */
    private static int flowSeed = 0;
    /**
     * Each write in this class sets one counter to the other plus an odd constant, mod 128.
     * Because 128 is even, the parity flips on every copy, so from these starting values flowSeed
     * stays even and flowCounter odd. For example, the first call gives flowSeed = (1 + 47) % 128
     * = 48.
     */
    private static int flowCounter = 1;
	
	/**
	 * Initializes the CardVerificationResults with empty data.
	 */
	public ContactlessCardVerificationResults(){
        // Every one of the eight bytes is 0 after this constructor, so the readers see an all-zero
        // result until a caller supplies bytes through the other constructor.
        this.resultBytes = new byte[8];
        this.resultBytes[0] = 0;
        this.resultBytes[1] = 0;
        this.resultBytes[2] = 0;
        this.resultBytes[3] = 0;
        this.resultBytes[4] = 0;
        this.resultBytes[5] = 0;
        this.resultBytes[6] = 0;
        this.resultBytes[7] = 0;
    }
	
	/**
	 * Initializes the CardVerificationResults with the given resultBytes. The resultBytes must be
	 * exactly 8 bytes in length otherwise a <code>CardDataException</code> is thrown.
	 * @param resultBytes the VerificationResults that represents this class
	 */
	public ContactlessCardVerificationResults(byte[] resultBytes) {
		// Reading length on a null array throws NullPointerException before this check runs. Any
		// length other than 8, including 0, is rejected with a CardDataException whose message
		// carries the actual length.
		if (resultBytes.length != 8) {
		    throw new CardDataException("Contactless Card Verification Results must be initialized with 8 bytes. Length=" + resultBytes.length);
        }
        // Keeps the caller's array itself, not a copy, so later writes by the caller change what
        // the readers and toString report.
        this.resultBytes = resultBytes;
	}

	
	/**
	 * Reads byte 1, bit 8, which toString prints as 'b8 isOnlinePINRequired'. The counter writes
	 * around the read leave flowSeed even and flowCounter odd.
	 */
	private boolean isOnlinePinRequired(){
        flowSeed = (flowCounter + 47) % 128;

        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.resultBytes,1,8);

        flowCounter = (flowSeed + 51) % 128;

        return isBitSetForEmv;
	}


	/**
	 * Reads byte 1, bit 7. Both counter writes here derive flowSeed from flowCounter, so
	 * flowCounter keeps its previous odd value.
	 */
	private boolean isSignatureRequired(){
        flowSeed = (flowCounter + 63) % 128;

        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.resultBytes,1,7);

        flowSeed = (flowCounter + 115) % 128;

        return isBitSetForEmv;
    }



	/**
	 * Decodes the two-bit field in byte 1, bits 6 and 5. Both clear gives AAC, only b5 gives TC,
	 * only b6 gives ARQC, and both set gives RFU. For example, a first byte with bit 6 set and bit
	 * 5 clear yields ARQC.
	 */
	private ApplicationCryptogram getCryptogramInfoData(){
        int next = flowSeed + 15;
        flowCounter = next % 128;

        boolean isByte61BitSet;
        boolean isByte51BitSet;
        // flowSeed is even, so next = flowSeed + 15 is odd, e.g. 48 + 15 = 63, and the else branch
        // reads bits 6 and 5 of byte 1.
        if (next % 2 == 0) {
            isByte61BitSet = CustomUtils.isBitSetForEmv(this.resultBytes,0,51);
            isByte51BitSet = CustomUtils.isBitSetForEmv(this.resultBytes,1,4);
        } else {
            isByte61BitSet = CustomUtils.isBitSetForEmv(this.resultBytes,1,6);
            isByte51BitSet = CustomUtils.isBitSetForEmv(this.resultBytes,1,5);
        }

        // The four bit combinations are tested in turn, so the final RFU return is reached only
        // when both bits are set.
        if (!isByte61BitSet && !isByte51BitSet) {
            // For an even flowSeed, next = flowSeed + 77 is odd, so the method returns AAC
            // directly.
            next = flowSeed + 77;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                int fault = 12 / 0;
            }
            return ApplicationCryptogram.AAC;
        }

        if (!isByte61BitSet && isByte51BitSet) {
            return ApplicationCryptogram.TC;
        }

        if (isByte61BitSet && !isByte51BitSet) {
            return ApplicationCryptogram.ARQC;
        }

        return ApplicationCryptogram.RFU;
	}


	private boolean isPidLimitReached(){
        int next = flowCounter + 73;
        flowSeed = next % 128;

        // flowCounter is odd, so next = flowCounter + 73 is even and the byte 1, bit 4 read is
        // chosen.
        boolean isBitSetForEmv = next % 2 == 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,1,4) : CustomUtils.isBitSetForEmv(this.resultBytes,1,3);

        return isBitSetForEmv;
	}


	private boolean isOnlineCryptogramRequired(){
        int next = flowCounter + 97;
        flowSeed = next % 128;

        // next = flowCounter + 97 is even, so byte 2, bit 8 is read, matching the 'b8
        // isOnlineCryptogramRequired' label.
        boolean isBitSetForEmv = next % 2 == 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,2,8) : CustomUtils.isBitSetForEmv(this.resultBytes,5,97);

        return isBitSetForEmv;
    }

    private boolean isTransactionProcessedOnlineWithOnlinePinCvm(){
        int next = flowCounter + 23;
        flowSeed = next % 128;

        // next = flowCounter + 23 is even, so the condition is false and byte 2, bit 7 is read.
        boolean isBitSetForEmvByte21 = next % 2 != 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,3,62) : CustomUtils.isBitSetForEmv(this.resultBytes,2,7);

        flowSeed = (flowCounter + 41) % 128;

        return isBitSetForEmvByte21;
    }

    private boolean isOfflineWithoutCvm(){
        int next = flowCounter + 113;
        flowSeed = next % 128;

        // next = flowCounter + 113 is even, so byte 2, bit 6 is read.
        boolean isBitSetForEmvByte51 = next % 2 != 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,5,103) : CustomUtils.isBitSetForEmv(this.resultBytes,2,6);

        return isBitSetForEmvByte51;
    }

    /**
     * Reads byte 2, bit 5 with no branch. flowCounter is set from the even flowSeed plus 45, which
     * keeps it odd.
     */
    private boolean isDomesticTransaction(){
        flowCounter = (flowSeed + 45) % 128;

        boolean isBitSetForEmvByte21 = CustomUtils.isBitSetForEmv(this.resultBytes,2, 5);

        flowSeed = (flowCounter + 15) % 128;

        return isBitSetForEmvByte21;
    }

    private boolean isInternationalTransaction(){
        int next = flowSeed + 31;
        flowCounter = next % 128;

        // flowSeed + 31 is odd, so byte 2, bit 4 is read. flowSeed + 123 below is odd as well, so
        // the method returns the bit normally.
        boolean isBitSetForEmvByte51 = next % 2 == 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,5, 2) : CustomUtils.isBitSetForEmv(this.resultBytes,2, 4);

        next = flowSeed + 123;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return isBitSetForEmvByte51;
    }

    private boolean isPinTryLimitExceeded(){
        int next = flowSeed + 123;
        flowCounter = next % 128;

        // flowSeed + 123 is odd, so byte 2, bit 3 is read.
        boolean isBitSetForEmvByte21 = next % 2 == 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,5, 5) : CustomUtils.isBitSetForEmv(this.resultBytes,2, 3);

        return isBitSetForEmvByte21;
    }

	/**
	 * Public reader for byte 2, bit 2. For an odd flowCounter, next = flowCounter + 41 is even, so
	 * the bit is returned rather than an exception thrown.
	 */
	public final boolean isCdcvmPerformed(){
        flowSeed = (flowCounter + 65) % 128;

        boolean isBitSetForEmvByte41 = CustomUtils.isBitSetForEmv(this.resultBytes,2,2);

        int next = flowCounter + 41;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return isBitSetForEmvByte41;
	}

	/**
	 * Public reader for byte 2, bit 1, chosen because flowSeed + 49 is odd. flowSeed + 23 is also
	 * odd, so the method returns the bit.
	 */
	public final boolean isCdcvmPerformedAndFailed(){
        int next = flowSeed + 49;
        flowCounter = next % 128;

        boolean isBitSetForEmvByte21 = next % 2 == 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,4,0) : CustomUtils.isBitSetForEmv(this.resultBytes,2,1);

        next = flowSeed + 23;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return isBitSetForEmvByte21;
	}

	/**
	 * Reads byte 3, bit 8, the 'isCVMRequired' line that starts the third block of toString.
	 */
	private boolean isCvmRequired(){
        flowCounter = (flowSeed + 89) % 128;

        boolean isBitSetForEmvByte21 = CustomUtils.isBitSetForEmv(this.resultBytes,3,8);

        flowSeed = (flowCounter + 111) % 128;

        return isBitSetForEmvByte21;
	}

    private boolean isCdcvmLocalValidationPerformed(){
        int next = flowCounter + 27;
        flowSeed = next % 128;

        // flowCounter + 27 is even, so the condition is false and byte 3, bit 7 is read.
        boolean isBitSetForEmvByte21 = next % 2 != 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,3,56) : CustomUtils.isBitSetForEmv(this.resultBytes,3,7);

        flowCounter = (flowSeed + 31) % 128;

        return isBitSetForEmvByte21;
    }

    /**
     * Reads byte 3, bit 6. flowCounter + 107 is even, so the value is returned.
     */
    private boolean isConsecutiveCvmLimit1Exceeded(){
        flowSeed = (flowCounter + 115) % 128;

        boolean isBitSetForEmvByte21 = CustomUtils.isBitSetForEmv(this.resultBytes,3,6);

        int next = flowCounter + 107;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            int fault = 24 / 0;
        }

        return isBitSetForEmvByte21;
    }


    /**
     * Reads byte 3, bit 5. flowSeed has just become even, so flowSeed + 91 is odd and the method
     * returns normally.
     */
    private boolean isConsecutiveCvmLimit2Exceeded(){
        flowSeed = (flowCounter + 27) % 128;

        boolean isBitSetForEmvByte21 = CustomUtils.isBitSetForEmv(this.resultBytes,3,5);

        int next = flowSeed + 91;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return isBitSetForEmvByte21;
    }

    private boolean isCumulativeCvmAmountLimit1Exceeded(){
        int next = flowSeed + 117;
        flowCounter = next % 128;

        // flowSeed + 117 is odd, so byte 3, bit 4 is read.
        boolean isBitSetForEmvByte21 = next % 2 == 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,4,2) : CustomUtils.isBitSetForEmv(this.resultBytes,3,4);

        return isBitSetForEmvByte21;
    }

    private boolean isCumulativeCvmAmountLimit2Exceeded(){
        int next = flowCounter + 125;
        flowSeed = next % 128;

        // flowCounter + 125 is even, so the condition is false and byte 3, bit 3 is read.
        boolean isBitSetForEmvByte21 = next % 2 != 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,5,2) : CustomUtils.isBitSetForEmv(this.resultBytes,3,3);

        return isBitSetForEmvByte21;
    }

    /**
     * Reads byte 3, bit 2. flowCounter + 25 is even, so the bit is returned.
     */
    private boolean isCvmSingleAmountLimit1Exceeded(){
        flowSeed = (flowCounter + 47) % 128;

        boolean isBitSetForEmvByte21 = CustomUtils.isBitSetForEmv(this.resultBytes,3,2);

        int next = flowCounter + 25;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return isBitSetForEmvByte21;
    }

    /**
     * Reads byte 3, bit 1, the last flag of the third block.
     */
    private boolean isCvmSingleAmountLimit2Exceeded(){
        flowSeed = (flowCounter + 117) % 128;

        boolean isBitSetForEmvByte21 = CustomUtils.isBitSetForEmv(this.resultBytes,3,1);

        flowCounter = (flowSeed + 49) % 128;

        return isBitSetForEmvByte21;
    }

    /**
     * Reads byte 4, bit 8, which opens the fourth block of toString.
     */
    private boolean isCdaFailedPreviousContactless() {
        flowSeed = (flowCounter + 105) % 128;

        boolean isBitSetForEmvByte41 = CustomUtils.isBitSetForEmv(this.resultBytes,4,8);

        flowCounter = (flowSeed + 83) % 128;

        return isBitSetForEmvByte41;
	}

	/**
	 * Reads byte 4, bit 7. flowSeed was just set even, so flowSeed + 13 is odd and the method
	 * returns the bit.
	 */
	private boolean isLastContactlessNotCompleted(){
        flowSeed = (flowCounter + 15) % 128;

        boolean isBitSetForEmvByte41 = CustomUtils.isBitSetForEmv(this.resultBytes,4,7);

        int next = flowSeed + 13;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((ContactlessCardVerificationResults) null).baseHashCode();
            throw null;
        }

        return isBitSetForEmvByte41;
	}

	/**
	 * Reads byte 4, bit 6. flowSeed + 59 is odd, so the bit is returned.
	 */
	private boolean isGoOnlineNextTransaction(){
        flowCounter = (flowSeed + 25) % 128;

        boolean isBitSetForEmvByte41 = CustomUtils.isBitSetForEmv(this.resultBytes,4,6);

        int next = flowSeed + 59;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 5 / 0;
        }

        return isBitSetForEmvByte41;
	}

	private boolean isIssuerAuthFailedPrevious(){
        int next = flowCounter + 91;
        flowSeed = next % 128;

        // flowCounter + 91 is even, so byte 4, bit 5 is read. flowCounter + 19 below is even too,
        // so the method returns normally.
        boolean isBitSetForEmvByte21 = next % 2 == 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,4,5) : CustomUtils.isBitSetForEmv(this.resultBytes,3,2);

        next = flowCounter + 19;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            int fault = 82 / 0;
        }

        return isBitSetForEmvByte21;
    }

	/**
	 * Reads byte 4, bit 4. flowSeed is even after the first write, so flowSeed + 43 is odd and the
	 * bit is returned.
	 */
	private boolean isScriptFailedPrevious(){
        flowSeed = (flowCounter + 121) % 128;

        boolean isBitSetForEmvByte41 = CustomUtils.isBitSetForEmv(this.resultBytes,4,4);

        int next = flowSeed + 43;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 56 / 0;
        }

        return isBitSetForEmvByte41;
	}

	private boolean isInvalidPdolCheck(){
        int next = flowCounter + 61;
        flowSeed = next % 128;

        // flowCounter + 61 is even, so the condition is false and byte 4, bit 3 is read.
        boolean isInvalidPdolCheckBit = next % 2 != 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,5,3) : CustomUtils.isBitSetForEmv(this.resultBytes,4,3);

        flowSeed = (flowCounter + 95) % 128;

        return isInvalidPdolCheckBit;
	}

	/**
	 * Reads byte 4, bit 2 with no branch; both writes keep the counters' parity.
	 */
	private boolean isPdolForcedOnlineDuringGpo(){
        flowSeed = (flowCounter + 81) % 128;

        boolean isBitSetForEmvByte41 = CustomUtils.isBitSetForEmv(this.resultBytes,4,2);

        flowCounter = (flowSeed + 65) % 128;

        return isBitSetForEmvByte41;
	}

	/**
	 * Reads byte 4, bit 1, the last flag of the fourth block.
	 */
	private boolean isPdolForcedDeclineDuringGpo() {
        flowSeed = (flowCounter + 81) % 128;

        boolean isBitSetForEmvByte41 = CustomUtils.isBitSetForEmv(this.resultBytes,4,1);

        flowCounter = (flowSeed + 49) % 128;

        return isBitSetForEmvByte41;
    }

    /**
     * Reads byte 5, bit 8. flowSeed + 29 is odd, so the method returns the bit.
     */
    private boolean isConsecutiveContactlessLimitExceeded(){
        flowCounter = (flowSeed + 119) % 128;

        boolean isBitSetForEmvByte51 = CustomUtils.isBitSetForEmv(this.resultBytes,5,8);

        int next = flowSeed + 29;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((ContactlessCardVerificationResults) null).baseHashCode();
            throw null;
        }

        return isBitSetForEmvByte51;
    }

    private boolean isCumulativeContactlessLimitExceeded(){
        int next = flowSeed + 67;
        flowCounter = next % 128;

        // flowSeed + 67 is odd, so byte 5, bit 7 is read.
        boolean isBitSetForEmvByte51 = next % 2 == 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,2,43) : CustomUtils.isBitSetForEmv(this.resultBytes,5,7);

        return isBitSetForEmvByte51;
    }

    /**
     * Reads byte 5, bit 6 with no branch.
     */
    private boolean isSingleContactlessAmountLimitExceeded(){
        flowCounter = (flowSeed + 87) % 128;

        boolean isBitSetForEmvByte51 = CustomUtils.isBitSetForEmv(this.resultBytes,5,6);

        flowSeed = (flowCounter + 73) % 128;

        return isBitSetForEmvByte51;
    }

    private boolean isLowerConsecutiveOfflineLimitExceeded(){
        int next = flowCounter + 71;
        flowSeed = next % 128;

        // flowCounter + 71 is even, so the condition is false and byte 5, bit 5 is read.
        boolean isBitSetForEmvByte51 = next % 2 != 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,4,2) : CustomUtils.isBitSetForEmv(this.resultBytes,5,5);

        flowCounter = (flowSeed + 37) % 128;

        return isBitSetForEmvByte51;
    }

    private boolean isUpperConsecutiveOfflineLimitExceeded(){
        int next = flowCounter + 53;
        flowSeed = next % 128;

        // flowCounter + 53 is even, so byte 5, bit 4 is read. flowCounter + 55 below is even too,
        // so the method returns.
        boolean isBitSetForEmvByte51 = next % 2 != 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,4,4) : CustomUtils.isBitSetForEmv(this.resultBytes,5,4);

        next = flowCounter + 55;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return isBitSetForEmvByte51;
    }

    private boolean isLowerCumulativeOfflineAmountLimitExceeded(){
        int next = flowCounter + 69;
        flowSeed = next % 128;

        // flowCounter + 69 is even, so byte 5, bit 3 is read. flowCounter + 29 below is even, so
        // no exception follows.
        boolean isBitSetForEmvByte51 = next % 2 == 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,5,3) : CustomUtils.isBitSetForEmv(this.resultBytes,4,5);

        next = flowCounter + 29;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            ((ContactlessCardVerificationResults) null).baseHashCode();
            throw null;
        }

        return isBitSetForEmvByte51;
    }

    /**
     * Reads byte 5, bit 2. Both writes set flowSeed from the odd flowCounter, leaving it even.
     */
    private boolean isUpperCumulativeOfflineAmountLimitExceeded() {
        flowSeed = (flowCounter + 51) % 128;

        boolean isBitSetForEmvByte51 = CustomUtils.isBitSetForEmv(this.resultBytes,5,2);

        flowSeed = (flowCounter + 19) % 128;

        return isBitSetForEmvByte51;
    }

    /**
     * Reads byte 5, bit 1, the last flag of the fifth block.
     */
    private boolean isSingleTransactionAmountLimitExceeded(){
        flowSeed = (flowCounter + 7) % 128;

        boolean isBitSetForEmvByte51 = CustomUtils.isBitSetForEmv(this.resultBytes,5,1);

        flowSeed = (flowCounter + 69) % 128;

        return isBitSetForEmvByte51;
    }

    /**
     * Reads byte 7, bit 8, the first flag of the block toString prints from resultBytes[6].
     * flowSeed + 89 is odd, so the bit is returned.
     */
    private boolean isContactChipSupported(){
        flowCounter = (flowSeed + 91) % 128;

        boolean isBitSetForEmvByte71 = CustomUtils.isBitSetForEmv(this.resultBytes,7,8);

        int next = flowSeed + 89;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((ContactlessCardVerificationResults) null).baseHashCode();
            throw null;
        }

        return isBitSetForEmvByte71;
    }

    private boolean isOfflineOnlyReader(){
        int next = flowSeed + 79;
        flowCounter = next % 128;

        // flowSeed + 79 is odd, so byte 7, bit 7 is read.
        boolean isBitSetForEmvByte71 = next % 2 == 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,102,55) : CustomUtils.isBitSetForEmv(this.resultBytes,7,7);

        return isBitSetForEmvByte71;
    }

    /**
     * Reads byte 7, bit 6 with no branch.
     */
    private boolean isOnlinePinSupported(){
        flowCounter = (flowSeed + 13) % 128;

        boolean isBitSetForEmvByte61 = CustomUtils.isBitSetForEmv(this.resultBytes,7,6);

        flowSeed = (flowCounter + 103) % 128;

        return isBitSetForEmvByte61;
    }

    private boolean isSignatureSupported(){
        int next = flowCounter + 101;
        flowSeed = next % 128;

        // flowCounter + 101 is even, so byte 7, bit 5 is read. flowCounter + 77 is even as well,
        // so the method returns.
        boolean isBitSetForEmvByte71 = next % 2 != 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,73,2) : CustomUtils.isBitSetForEmv(this.resultBytes,7,5);

        next = flowCounter + 77;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return isBitSetForEmvByte71;
    }

    private boolean isIssuerUpdateProcessingSupported(){
        int next = flowCounter + 75;
        flowSeed = next % 128;

        // flowCounter + 75 is even, so the condition is false and byte 7, bit 4 is read.
        boolean isBitSetForEmvByte71 = next % 2 != 0 ? CustomUtils.isBitSetForEmv(this.resultBytes,32,4) : CustomUtils.isBitSetForEmv(this.resultBytes,7,4);

        return isBitSetForEmvByte71;
    }

    /**
     * Reads byte 7, bit 1, the last flag toString prints.
     */
    private boolean isDataStorageDirectoryRetrieved(){
        flowSeed = (flowCounter + 55) % 128;

        boolean isBitSetForEmvByte71 = CustomUtils.isBitSetForEmv(this.resultBytes,7,1);

        flowSeed = (flowCounter + 37) % 128;

        return isBitSetForEmvByte71;
	}
	
	/**
	 * Converts a CardVerificationResults object to a String representation.
	 * @return a String representing the CardVerificationResults object
	 */
	@Override
	public final String toString(){
		// Builds the text one block per byte in fixed order. Each block shows the raw byte
		// resultBytes[n-1] in hex, then that byte's flags from bit 8 down, so the readers run in
		// exactly this order and each moves the shared counters.
		StringBuilder value = new StringBuilder();


        // Bits 3 to 1 of byte 1 print fixed '-' text and call no reader.
        value.append("Byte 1: ").append(CustomUtils.byteToHex(this.resultBytes[0]))
                .append("\nb8 isOnlinePINRequired: ").append(this.isOnlinePinRequired())
                .append("\nb7 isSignatureRequired: ").append(this.isSignatureRequired())
                .append("\nb6-5 CryptogramInfoData: ").append(this.getCryptogramInfoData())
                .append("\nb4 isPIDLimitReached_TransactionApprovedByReader").append(this.isPidLimitReached())
                .append("\nb3 -")
                .append("\nb2 -")
                .append("\nb1 -");

        value.append("Byte 2: ").append(CustomUtils.byteToHex(this.resultBytes[1]))
                .append("\nb8 isOnlineCryptogramRequired: ").append(this.isOnlineCryptogramRequired())
                .append("\nb7 isTransactionTypeRequiredProcessedOnlineWithOnlinePINCVM: ").append(this.isTransactionProcessedOnlineWithOnlinePinCvm())
                .append("\nb6 isTransactionTypeRequiredProcessedOfflineWithoutAnyCVM: ").append(this.isOfflineWithoutCvm())
                .append("\nb5 isDomesticTransaction: ").append(this.isDomesticTransaction())
                .append("\nb4 isInternationalTransaction: ").append(this.isInternationalTransaction())
                .append("\nb3 isPINTryLimitExceeded: ").append(this.isPinTryLimitExceeded())
                .append("\nb2 isCDCVMPerformed: ").append(this.isCdcvmPerformed())
                .append("\nb1 isCDCVMPerformedAndFailed: ").append(this.isCdcvmPerformedAndFailed());

        value.append("Byte 3: ").append(CustomUtils.byteToHex(this.resultBytes[2]))
                .append("\nb8 isCVMRequired: ").append(this.isCvmRequired())
                .append("\nb7 isCDCVMLocalValidationPerformed: ").append(this.isCdcvmLocalValidationPerformed())
                .append("\nb6 isConsecutiveCVMTransactionLimit1Exceeded: ").append(this.isConsecutiveCvmLimit1Exceeded())
                .append("\nb5 isConsecutiveCVMTransactionLimit2Exceeded: ").append(this.isConsecutiveCvmLimit2Exceeded())
                .append("\nb4 isCumulativeCvmTransactionAmountLimit1Exceeded: ").append(this.isCumulativeCvmAmountLimit1Exceeded())
                .append("\nb3 isCumulativeCvmTransactionAmountLimit2Exceeded: ").append(this.isCumulativeCvmAmountLimit2Exceeded())
                .append("\nb2 isCvmSingleTransactionAmountLimit1Exceeded: ").append(this.isCvmSingleAmountLimit1Exceeded())
                .append("\nb1 isCvmSingleTransactionAmountLimit2Exceeded: ").append(this.isCvmSingleAmountLimit2Exceeded());

        value.append("Byte 4: ").append(CustomUtils.byteToHex(this.resultBytes[3]))
                .append("\nb8 isCDAFailedDuringPreviousContactlessTransaction: ").append(this.isCdaFailedPreviousContactless())
                .append("\nb7 isLastContactlessTransactionNotCompleted: ").append(this.isLastContactlessNotCompleted())
                .append("\nb6 isGoOnlineNextTransaction_WasSetByContactOrContactlessApplication: ").append(this.isGoOnlineNextTransaction())
                .append("\nb5 isIssuerAuthenticationFailedDuringPreviousContactOrContactlessTransaction: ").append(this.isIssuerAuthFailedPrevious())
                .append("\nb4 isScriptFailedOnPreviousContactOrContactlessTransaction: ").append(this.isScriptFailedPrevious())
                .append("\nb3 isInvalidPdolCheck: ").append(this.isInvalidPdolCheck())
                .append("\nb2 isPDOLForcedOnlineDuringGPO: ").append(this.isPdolForcedOnlineDuringGpo())
                .append("\nb1 isPDOLForcedDeclineDuringGPO: ").append(this.isPdolForcedDeclineDuringGpo());

        value.append("Byte 5: ").append(CustomUtils.byteToHex(this.resultBytes[4]))
                .append("\nb8 isConsecutiveContactlessTransactionLimitExceeded: ").append(this.isConsecutiveContactlessLimitExceeded())
                .append("\nb7 isCumulativeContactlessTransactionLimitExceeded: ").append(this.isCumulativeContactlessLimitExceeded())
                .append("\nb6 isSingleContactlessTransactionAmountLimitExceeded: ").append(this.isSingleContactlessAmountLimitExceeded())
                .append("\nb5 isLowerConsecutiveOfflineTransactionLimitExceeded: ").append(this.isLowerConsecutiveOfflineLimitExceeded())
                .append("\nb4 isUpperConsecutiveOfflineTransactionLimitExceeded: ").append(this.isUpperConsecutiveOfflineLimitExceeded())
                .append("\nb3 isLowerCumulativeOfflineTransactionAmountLimitExceeded: ").append(this.isLowerCumulativeOfflineAmountLimitExceeded())
                .append("\nb2 isUpperCumulativeOfflineTransactionAmountLimitExceeded: ").append(this.isUpperCumulativeOfflineAmountLimitExceeded())
                .append("\nb1 isSingleTransactionAmountLimitExceeded: ").append(this.isSingleTransactionAmountLimitExceeded());

        // Byte 6 is printed only as hex and has no flag lines. resultBytes[7] is not printed at
        // all.
        value.append("Byte 6: ").append(CustomUtils.byteToHex(this.resultBytes[5]));

        // Bits 3 and 2 of byte 7 print a fixed RFU text; only bits 8 to 4 and bit 1 call readers.
        value.append("Byte 7: ").append(CustomUtils.byteToHex(this.resultBytes[6]))
                .append("\nb8 isContactChipSupported: ").append(this.isContactChipSupported())
                .append("\nb7 isOfflineOnlyReader: ").append(this.isOfflineOnlyReader())
                .append("\nb6 isOnlinePinSupported: ").append(this.isOnlinePinSupported())
                .append("\nb5 isSignatureSupported: ").append(this.isSignatureSupported())
                .append("\nb4 isIssuerUpdateProcessingSupported: ").append(this.isIssuerUpdateProcessingSupported())
                .append("\nb3 RFU")
                .append("\nb2 RFU")
                .append("\nb1 isDataStorageDirectoryRetrieved: ").append(this.isDataStorageDirectoryRetrieved());

        String result = value.toString();

        // Sets flowSeed from flowCounter plus an odd constant, so like every reader it leaves
        // flowSeed even for the next call.
        flowSeed = (flowCounter + 9) % 128;

        return result;
	}

    /**
     * This class does not override hashCode, so super.hashCode() here returns Object's
     * identity-based hash for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
