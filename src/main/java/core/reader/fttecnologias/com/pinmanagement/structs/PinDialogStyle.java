package core.reader.fttecnologias.com.pinmanagement.structs;

import java.io.Serializable;

/** Essa classe define os parâmetros de estilo do Dialog que exibe a interface de entrada da senha PIN **/
@SuppressWarnings("unused")
public class PinDialogStyle implements Serializable {

	private int dialogBackgroundColor,	/* Background geral do Dialog */
				dividerPrimaryColor,	/* Cor primária da dividers utilizada no Dialog */
				dividerSecondaryColor,	/* Cor secundária da dividers utilizada no Dialog */
				headerTextColor,		/* Cor do texto do cabeçalho */
				pinBackground,			/* Background da caixa que exibe a senha digitada */
				pinTextColor,			/* Cor do texto exibido na caixa de pinBackground */
				buttonsPadBackgroundColor, /* Cor do background do PAD que exibe os botões de digitação */
				buttonsPadTextColor,	/* Cor do texto da label de cada botão */
				buttonsBackground,		/* Background dos botões */
				buttonsTextColor; 		/* Cor do texto exibido no Dialog geral */

	/* Contadores de estado compartilhados, usados nas verificações de paridade dos acessores */
	private static int stateA = 0;
	/**
	 * These counters are static, so all instances and threads share them. Every accessor call
	 * rewrites them, and % 128 keeps both within 0..127.
	 */
	private static int stateB = 1;

	/**
	 * All ten fields start at 0 until their setters run.
	 */
	public PinDialogStyle(){
		this.buttonsTextColor = this.buttonsPadBackgroundColor = this.dialogBackgroundColor = this.dividerPrimaryColor = this.dividerSecondaryColor = this.headerTextColor = this.pinBackground = this.pinTextColor = this.buttonsPadBackgroundColor = this.buttonsPadTextColor = this.buttonsBackground = 0;
	}

	/**
	 * Whether an accessor returns or throws depends on counter parity left by earlier calls on any
	 * instance. From the initial counters: i = 1 + 69 = 70, stateA = 70, even, so no throw; then i
	 * = 70 + 125 = 195, stateB = 67, odd, so the value is returned.
	 */
	public int getDialogBackgroundColor(){ int i = stateB + 69; stateA = i % 128; if(i % 2 != 0){ throw null; } int value = this.dialogBackgroundColor; i = stateA + 125; stateB = i % 128; if(i % 2 == 0){ throw null; } return value; }
	/**
	 * The field is written before the parity check, so it keeps the new value even when this call
	 * throws.
	 */
	public void setDialogBackgroundColor(int param){ int i = stateB + 111; stateA = i % 128; boolean fail = i % 2 != 0; this.dialogBackgroundColor = param; if(fail){ throw new ArithmeticException("/ by zero"); } i = stateA + 65; stateB = i % 128; }

	public int getDividerPrimaryColor(){ int i = stateA + 51; stateB = i % 128; int value = this.dividerPrimaryColor; if(i % 2 == 0){ throw new ArithmeticException("/ by zero"); } return value; }
	/**
	 * Both checks come after the write, so a throw from either still leaves the value stored.
	 */
	public void setDividerPrimaryColor(int param){ int i = stateA + 55; stateB = i % 128; boolean fail = i % 2 == 0; this.dividerPrimaryColor = param; if(fail){ throw new ArithmeticException("/ by zero"); } i = stateB + 87; stateA = i % 128; if(i % 2 != 0){ throw new ArithmeticException("/ by zero"); } }

	public int getDividerSecondaryColor(){ int i = stateA + 21; stateB = i % 128; if(i % 2 == 0){ throw null; } int value = this.dividerSecondaryColor; i = stateB + 41; stateA = i % 128; return value; }
	/**
	 * Never throws; only stateB changes, and the first update is overwritten.
	 */
	public void setDividerSecondaryColor(int param){ int i = stateA + 45; stateB = i % 128; this.dividerSecondaryColor = param; i = stateA + 13; stateB = i % 128; }

	/**
	 * This getter and its setter never throw; they only advance both counters.
	 */
	public int getHeaderTextColor(){ int i = stateB + 109; stateA = i % 128; int value = this.headerTextColor; i = stateA + 87; stateB = i % 128; return value; }
	public void setHeaderTextColor(int param){ int i = stateB + 117; stateA = i % 128; this.headerTextColor = param; i = stateA + 9; stateB = i % 128; }

	public int getPinBackground(){ int i = stateB + 109; stateA = i % 128; if(i % 2 != 0){ throw null; } return pinBackground; }
	/**
	 * The value is stored before the check that can throw.
	 */
	public void setPinBackground(int param){ int i = stateB + 55; stateA = i % 128; this.pinBackground = param; i = stateA + 21; stateB = i % 128; if(i % 2 == 0){ throw new ArithmeticException("/ by zero"); } }
	public int getPinTextColor(){ int i = stateA + 17; stateB = i % 128; if(i % 2 == 0){ throw null; } return pinTextColor; }
	public void setPinTextColor(int param){ int i = stateA + 123; stateB = i % 128; boolean fail = i % 2 == 0; this.pinTextColor = param; if(fail){ throw null; } }

	/**
	 * Never throws; stateA ends as (stateB + 85) % 128, replacing the first update.
	 */
	public int getButtonsPadBackgroundColor(){ int i = stateB + 7; stateA = i % 128; int value = buttonsPadBackgroundColor; i = stateB + 85; stateA = i % 128; return value; }
	public void setButtonsPadBackgroundColor(int param){ int i = stateB + 21; stateA = i % 128; this.buttonsPadBackgroundColor = param; i = stateA + 51; stateB = i % 128; if(i % 2 == 0){ throw null; } }
	public int getButtonsPadTextColor(){ int i = stateA + 1; stateB = i % 128; if(i % 2 == 0){ throw null; } return buttonsPadTextColor; }
	public void setButtonsPadTextColor(int param){ int i = stateA + 95; stateB = i % 128; boolean fail = i % 2 == 0; this.buttonsPadTextColor = param; if(fail){ throw new ArithmeticException("/ by zero"); } i = stateA + 25; stateB = i % 128; }

	public int getButtonsBackground(){ int i = stateB + 15; stateA = i % 128; if(i % 2 != 0){ throw null; } int value = buttonsBackground; i = stateB + 125; stateA = i % 128; return value; }
	public void setButtonsBackground(int param){ int i = stateA + 47; stateB = i % 128; this.buttonsBackground = param; i = stateB + 63; stateA = i % 128; if(i % 2 != 0){ throw new ArithmeticException("/ by zero"); } }

	public int getButtonsTextColor(){ int i = stateA + 21; stateB = i % 128; if(i % 2 == 0){ throw null; } int value = this.buttonsTextColor; i = stateA + 93; stateB = i % 128; if(i % 2 == 0){ throw null; } return value; }
	public void setButtonsTextColor(int param){ int i = stateB + 33; stateA = i % 128; boolean fail = i % 2 != 0; this.buttonsTextColor = param; if(fail){ throw null; } i = stateA + 57; stateB = i % 128; }
}
