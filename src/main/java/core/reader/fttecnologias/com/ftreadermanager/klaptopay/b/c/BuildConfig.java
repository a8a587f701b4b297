package core.reader.fttecnologias.com.ftreadermanager.klaptopay.b.c;

public class BuildConfig {
}
