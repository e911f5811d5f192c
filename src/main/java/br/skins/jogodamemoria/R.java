package br.skins.jogodamemoria;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int animacao_virar_carta = 2130771980;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int gray = 2131034219;
        public static final int green = 2131034220;
        public static final int orange = 2131034848;
        public static final int orangeDark = 2131034849;
        public static final int purple_200 = 2131034858;
        public static final int purple_500 = 2131034859;
        public static final int purple_700 = 2131034860;
        public static final int teal_200 = 2131034873;
        public static final int teal_700 = 2131034874;
        public static final int white = 2131034877;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_moldura = 2131165307;
        public static final int box = 2131165308;
        public static final int capa1 = 2131165317;
        public static final int capa2 = 2131165318;
        public static final int capa3 = 2131165319;
        public static final int capa4 = 2131165320;
        public static final int capa5 = 2131165321;
        public static final int capa6 = 2131165322;
        public static final int capa7 = 2131165323;
        public static final int capa8 = 2131165324;
        public static final int carta1 = 2131165325;
        public static final int carta10 = 2131165326;
        public static final int carta11 = 2131165327;
        public static final int carta12 = 2131165328;
        public static final int carta13 = 2131165329;
        public static final int carta2 = 2131165330;
        public static final int carta3 = 2131165331;
        public static final int carta4 = 2131165332;
        public static final int carta5 = 2131165333;
        public static final int carta6 = 2131165334;
        public static final int carta7 = 2131165335;
        public static final int carta8 = 2131165336;
        public static final int carta9 = 2131165337;
        public static final int checked = 2131165338;
        public static final int dinheiro = 2131165363;
        public static final int dinheiro_mini = 2131165364;
        public static final int jogo = 2131165379;
        public static final int lanche = 2131165380;
        public static final int life0 = 2131165381;
        public static final int life1 = 2131165382;
        public static final int life2 = 2131165383;
        public static final int life3 = 2131165384;
        public static final int marcador = 2131165396;
        public static final int roleta = 2131165457;
        public static final int temas = 2131165458;
        public static final int video = 2131165462;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btCapas = 2131230825;
        public static final int btJogar = 2131230826;
        public static final int btRoleta = 2131230827;
        public static final int btresgatar = 2131230828;
        public static final int btresgatarDobro = 2131230829;
        public static final int frameLayout1 = 2131230929;
        public static final int frame_ads = 2131230930;
        public static final int gridLayout = 2131230938;
        public static final int gridLayoutCapas = 2131230939;
        public static final int imgDolar = 2131230956;
        public static final int imgLife = 2131230957;
        public static final int infoLayout = 2131230962;
        public static final int nivelText = 2131231050;
        public static final int pontuacaoText = 2131231077;
        public static final int roulette = 2131231091;
        public static final int roulette2 = 2131231092;
        public static final int scrool = 2131231105;
        public static final int spin_button = 2131231150;
        public static final int spin_button2 = 2131231151;
        public static final int textMoedas = 2131231190;
        public static final int textTempo = 2131231194;
        public static final int textTitle = 2131231195;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_home = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int activity_skins = 2131427358;
        public static final int alert_next_level = 2131427360;
        public static final int roleta_activity = 2131427436;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689500;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_JogoDaMemoria = 2131755551;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
