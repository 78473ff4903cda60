/*
 * Runs a picture quiz in which four pictures appear, three from one category and one from another,
 * and the child taps the one that does not belong. onCreate calls init, then startRound, which
 * picks the category, fills picked_img through pickPictures and lets game_set place the odd
 * picture from pickOddCategory in a random slot. onClick turns a tap into a slot number in check
 * and compares it with answer. On a match, greet marks a tick, locks the options and starts a
 * fresh round after a pause; otherwise wrong marks a cross. Speech goes through the BaseClass
 * application object.
 */
package com.zalvatec.preschoolspanish.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.baseclass.BaseClass;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shares its round state through fields: currentNames and currentImages point at the chosen
 * category arrays, oddImages at the other category, picked_img holds the drawn pictures, answer
 * holds the odd picture's slot, and check holds the tapped slot.
 */
public class OddOneOut extends AppCompatActivity implements View.OnClickListener {
    private TextView ques;
    private ImageView optionImage1, optionImage2, optionImage3, optionImage4;
    private ImageView resultIcon1, resultIcon2, resultIcon3, resultIcon4;
    private String ques_text;
    private Animation fade;
    private String[] currentNames;
    private int[] currentImages;
    public BaseClass baseClass;
    public ArrayList<Integer> picked_img;
    public ArrayList<String> picked_name;
    private Random random_arr;
    /**
     * These hold string resource ids, not text; greet resolves one with getString before speaking
     * it.
     */
    private int greatMsg, keepItUpMsg, greatJobMsg;
    private String title;
    /**
     * Zero-based slot, 0 to 3, of the odd picture, matching the check values set in onClick;
     * game_set rewrites it each round.
     */
    private int answer;
    /**
     * Slot of the most recent tap; greet and wrong read it to choose which result icon to show.
     */
    private int check;
    /**
     * categoryID uses the startRound numbering (0..10, same as titles). oddID uses the different
     * numbering in pickOddCategory.
     */
    private int categoryID, oddID;
    /**
     * Points at one of the category image arrays, never a copy, so pickOddCategory can compare it
     * with currentImages by reference.
     */
    private int[] oddImages;

    /**
     * Each names array lines up by index with the images array declared after it. pickPictures takes its
     * bound from the names array and reads the same index from both, so every pair must keep equal
     * length and the same order.
     */
    String[] bodyPartNames = {"Cara", "Cabeza", "Cabello",
            "Ojos", "Nariz", "Oreja", "Dientes",
            "Labios", "Boca", "Cuello", "Mano",
            "Abdomen", "Codo", "Dedos", "Pierna", "Rodilla", "Pie", "Lengua"};
    private int[] bodyPartImages = {R.drawable.bpface,
            R.drawable.head,
            R.drawable.bphair,
            R.drawable.bpeyes,
            R.drawable.bpnose,
            R.drawable.bpear,
            R.drawable.teeth,
            R.drawable.bplips,
            R.drawable.bpmouth,
            R.drawable.bpneck,
            R.drawable.bphand,
            R.drawable.bpabdomen,
            R.drawable.bpelbow,
            R.drawable.bpfinger,
            R.drawable.bplegs,
            R.drawable.bpknee,
            R.drawable.bpfoot,
            R.drawable.tongue};


    String[] flowerNames = {"Aster", "Clavel", "Chrysantemum",
            "Narciso", "Dahlia", "Margrita", "Hibiscus",
            "Jasmine", "Lily", "Lotus", "Champaca", "Marigold",
            "Morning-Glory", "Orquídea", "Pensamiento", "Poppy", "Rosa", "Girasol", "Tuberose"};

    private int[] flowerImages = {R.drawable.floweraster,
            R.drawable.flowercarnation,
            R.drawable.flowerchrysentemum,
            R.drawable.flowerdeffodil,
            R.drawable.flowerdahlia,
            R.drawable.flowerdaisy,
            R.drawable.flowerhibicus,
            R.drawable.flowerjasmine,
            R.drawable.flowerlily,
            R.drawable.flowerlotus,
            R.drawable.flowerchampca,
            R.drawable.flowermarigold,
            R.drawable.flowermorningglory,
            R.drawable.flowerorchid,
            R.drawable.flowerpansy,
            R.drawable.flowerpoppy,
            R.drawable.flowerrose,
            R.drawable.flowersun,
            R.drawable.flowertuberose};

    /**
     * Names may repeat, as Paloma does here with two different drawables; pickPictures checks
     * images and names separately, so the two lists can grow by different amounts.
     */
    String[] birdNames = {"Canario", "Kiwi", "Cuervo",
            "Paloma", "Pato", "Águila", "Abubilla", "Bucero",
            "Martín Pescador", "Cometa", "Búho", "Pavo real", "Pava", "Faisán", "Paloma",
            "Petirrojo", "Gorrión", "Tucán", "Buitre", "Pájaro carpintero", "Cisne", "Loro"};
    int[] birdImages = {R.drawable.birdscanary,
            R.drawable.birdkiwi,
            R.drawable.birdscrow,
            R.drawable.birdsdove,
            R.drawable.birdsduck,
            R.drawable.birdseagle,
            R.drawable.birdshoopoe,
            R.drawable.birdshornbill,
            R.drawable.birdskingfisher,
            R.drawable.birdskite,
            R.drawable.birdsowl,
            R.drawable.birdspeacock,
            R.drawable.birdspeahen,
            R.drawable.birdspheasant,
            R.drawable.birdspigeon,
            R.drawable.birdsrobin,
            R.drawable.birdssparrow,
            R.drawable.birdstoucan,
            R.drawable.birdsvulture,
            R.drawable.birdswoodpeker,
            R.drawable.swan,
            R.drawable.parrot};

    String[] fruitNames = {"Manzana",
            "Plátano", "Yaca", "Lychee", "Cereza", "Chikoo", "Uvas", "Guayaba", "Kiwi",
            "Mango", "Naranja", "Papaya", "Pera", "Piña", "Ciruela", "Granada",
            "Fresa", "Sandía", "Albaricoque", "Higo", "Melón", "Melocotón",
            "Coco"};
    int[] fruitImages = {R.drawable.fruitapple,
            R.drawable.banana,
            R.drawable.jackfruit,
            R.drawable.lychee,
            R.drawable.fruitcherry,
            R.drawable.fruitchikoo,
            R.drawable.fruitgrapes,
            R.drawable.fruitguava,
            R.drawable.fruitkiwi,
            R.drawable.fruitmango,
            R.drawable.orange,
            R.drawable.fruitpapaya,
            R.drawable.fruitpear,
            R.drawable.fruitpineapple,
            R.drawable.fruitplum,
            R.drawable.fruitpomegranate,
            R.drawable.fruitstrawberry,
            R.drawable.fruitwatermelon,
            R.drawable.fruitapricot,
            R.drawable.fruitfig,
            R.drawable.melon,
            R.drawable.peach,
            R.drawable.fruitcoconut};

    String[] vegetableNames = {"Frijoles",
            "Remolacha", "Calabacín", "Calabaza de botella", "Brinjal", "Brócoli", "Repollo", "Zanahoria", "Coliflor",
            "Chile", "Cilantro", "Maíz", "Pepino", "Ajo", "Guisantes", "LadyFinger", "Limón",
            "Fenogreco", "Cebolla", "Patata",
            "Calabaza", "Calabacín", "Espinaca",
            "Tomate", "Batata", "Rábano"};
    int[] vegetableImages = {R.drawable.vegebeans,
            R.drawable.vegebeetroot,
            R.drawable.vegebittergourd,
            R.drawable.vegebottlegourd,
            R.drawable.vegebrinjal,
            R.drawable.brocolli,
            R.drawable.vegecabbage,
            R.drawable.vegecarrot,
            R.drawable.vegecauliflower,
            R.drawable.vegechilli,
            R.drawable.vegecoriander,
            R.drawable.vegecorn,
            R.drawable.vegecucum,
            R.drawable.vegegarlic,
            R.drawable.vegepeas,
            R.drawable.vegeladyfinger,
            R.drawable.vegelemon,
            R.drawable.vegefenugreek,
            R.drawable.vegeonion,
            R.drawable.potato,
            R.drawable.pumpkin,
            R.drawable.vegeridge,
            R.drawable.vegespinach,
            R.drawable.vegetomato,
            R.drawable.vegeyam,
            R.drawable.vegeradish};

    String[] vehicleNames = {"Bicicleta", "Barco", "Autobús",
            "Coche", "Taxi", "Helicóptero", "Moto", "Avión", "Autobús escolar", "Scooter", "Tanque",
            "Cisterna", "Tractor",
            "Tren", "Camión"};
    int[] vehicleImages = {R.drawable.transbicycle,
            R.drawable.boat,
            R.drawable.transbus,
            R.drawable.car,
            R.drawable.transtaxi,
            R.drawable.heli,
            R.drawable.motorbike,
            R.drawable.plane,
            R.drawable.transschoolbus,
            R.drawable.transscooter,
            R.drawable.transtank,
            R.drawable.transtanker,
            R.drawable.transtractor,
            R.drawable.transtrain,
            R.drawable.truck2};

    String[] shapeNames = {"Flecha", "Círculo", "Trapezoide",
            "Cruz", "Diamante", "Corazón", "Hexágono", "Octágono", "Pentágono", "Rectángulo", "Cuadrado",
            "Estrella", "Triángulo",
            "Cubo", "Cilindro"};
    int[] shapeImages = {R.drawable.shapearrow,
            R.drawable.shapecircle,
            R.drawable.trapezoid,
            R.drawable.shapecross,
            R.drawable.rhombus,
            R.drawable.shapeheart,
            R.drawable.shapehex,
            R.drawable.shapeocta,
            R.drawable.shapepenta,
            R.drawable.rectangle,
            R.drawable.shapesquare,
            R.drawable.shapestar,
            R.drawable.triangle,
            R.drawable.cube,
            R.drawable.cylinder};

    String[] domesticAnimalNames = {"Toro", "Camello",
            "Gato", "Vaca", "Perro", "Burro", "Cabra", "Caballo", "Cerdo", "Conejo",
            "Oveja", "Ratón"};
    int[] domesticAnimalImages = {R.drawable.ox,
            R.drawable.camel,
            R.drawable.cat,
            R.drawable.cow,
            R.drawable.dog,
            R.drawable.donkey,
            R.drawable.goat,
            R.drawable.horse,
            R.drawable.animal15,
            R.drawable.rabbit,
            R.drawable.sheep,
            R.drawable.rat};

    String[] aquaticAnimalNames = {"PEZ PAYASO",
            "Pingüina", "BALLENA AZUL", "ALMEJA", "CANGREJO", "COCODRILO", "DELFÍN",
            "Isópodo", "MEDULA", "KRILL",
            "LANGOSTA", "MANATÍES", "PULPO ", "OSTRA", "ESCORPIO", "CABALLITO DE MAR",
            "SELLO", "TIBURÓN", "CAMARÓN", "SERPIENTE", "CALAMAR", "ESTRELLA DE MAR", "ARENA",
            "TORTUGA", "WALRUS"};
    int[] aquaticAnimalImages = {R.drawable.clown,
            R.drawable.pinguin,
            R.drawable.wbluewhale,
            R.drawable.wclam,
            R.drawable.wcrab,
            R.drawable.crocodile,
            R.drawable.wdolphin,
            R.drawable.wisopod,
            R.drawable.wjellyfish,
            R.drawable.wkrill,
            R.drawable.wlobster,
            R.drawable.wmanatees,
            R.drawable.woctopus,
            R.drawable.coyster,
            R.drawable.wscorpio,
            R.drawable.wseahorse,
            R.drawable.wseal,
            R.drawable.wshark,
            R.drawable.wshrimp,
            R.drawable.snake,
            R.drawable.wsquid,
            R.drawable.wstarfish,
            R.drawable.wstingray,
            R.drawable.animal18,
            R.drawable.wwalrus};

    String[] wildAnimalNames = {"Oso", "Guepardo", "Venado", "Elefante",
            "Jirafa", "Gorila", "Hipopótamo", "Canguro", "León", "Mono", "Tigre", "Yak",
            "Cebra", "Zorro"};
    int[] wildAnimalImages = {R.drawable.animal39,
            R.drawable.cheetah,
            R.drawable.animal38,
            R.drawable.elephant,
            R.drawable.girafe,
            R.drawable.animal43,
            R.drawable.hippo,
            R.drawable.animal45,
            R.drawable.lion,
            R.drawable.monkey,
            R.drawable.tiger,
            R.drawable.yak,
            R.drawable.animal48,
            R.drawable.animal36};

    /**
     * With eight entries, this is the smallest category; pickPictures needs at least four distinct
     * drawables in a category for its loop to end.
     */
    String[] insectNames = {"Hormiga",
            "Escarabajo", "Mariposa", "Oruga", "Mosca", "Araña", "Mariquita", "Mosquito"};
    int[] insectImages = {R.drawable.ant,
            R.drawable.ianml10,
            R.drawable.butterfly,
            R.drawable.caterpillar,
            R.drawable.ianml8,
            R.drawable.spider,
            R.drawable.ianml9,
            R.drawable.mosquito};
    /**
     * The order must match the ids in startRound, where titles[k] is the heading for category k.
     * This is not the id order used by pickOddCategory.
     */
    String[] titles = {"Partes del cuerpo", "Flores", "Aves", "Frutas", "Vegetales", "Vehiculos", "Formas", "Animales Domesticos", "Animales Acuáticos",
            "Animales Salvajes", "Insectos"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before setContentView; init's findViewById calls need the inflated
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odd_one_out);
        setTitle("Impar Hacia Fuera");
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // init must run before startRound, because game_set writes into the views and picked_img
        // list that init creates.
        init();
        startRound();

    }

    private void init() {
        // The cast assumes the application object is a BaseClass; any other Application class
        // would throw ClassCastException here.
        baseClass = (BaseClass) getApplicationContext();
        ques = findViewById(R.id.test);
        picked_img = new ArrayList<>();
        picked_name = new ArrayList<>();
        greatMsg = R.string.great;
        greatJobMsg = R.string.greatjob;
        keepItUpMsg = R.string.keepitup;
        optionImage1 = findViewById(R.id.button1);
        optionImage2 = findViewById(R.id.button2);
        optionImage3 = findViewById(R.id.button3);
        optionImage4 = findViewById(R.id.button4);
        resultIcon1 = findViewById(R.id.result1);
        resultIcon2 = findViewById(R.id.result2);
        resultIcon3 = findViewById(R.id.result3);
        resultIcon4 = findViewById(R.id.result4);
        optionImage1.setOnClickListener(this);
        optionImage2.setOnClickListener(this);
        optionImage3.setOnClickListener(this);
        optionImage4.setOnClickListener(this);
        // All four options share this one Animation instance, and game_set starts it on each of
        // them.
        fade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
    }


    /**
     * Picks the category for a round, then fills the pictures and sets up the board; the ids 0 to
     * 10 line up with the titles array, so the title always matches the category.
     */
    private void startRound() {
        // getRandomNumber includes both ends, so each of the eleven ids from 0 to 10 can come up.
        categoryID = getRandomNumber(0, 10);
        if (categoryID == 0) {
            currentNames = bodyPartNames;
            currentImages = bodyPartImages;
            title = titles[0];
        } else if (categoryID == 1) {
            currentNames = flowerNames;
            currentImages = flowerImages;
            title = titles[1];
        } else if (categoryID == 2) {
            currentNames = birdNames;
            currentImages = birdImages;
            title = titles[2];
        } else if (categoryID == 3) {
            currentNames = fruitNames;
            currentImages = fruitImages;
            title = titles[3];
        } else if (categoryID == 4) {
            currentNames = vegetableNames;
            currentImages = vegetableImages;
            title = titles[4];
        } else if (categoryID == 5) {
            currentNames = vehicleNames;
            currentImages = vehicleImages;
            title = titles[5];
        } else if (categoryID == 6) {
            currentNames = shapeNames;
            currentImages = shapeImages;
            title = titles[6];
        } else if (categoryID == 7) {
            currentNames = domesticAnimalNames;
            currentImages = domesticAnimalImages;
            title = titles[7];
        } else if (categoryID == 8) {
            currentNames = aquaticAnimalNames;
            currentImages = aquaticAnimalImages;
            title = titles[8];
        } else if (categoryID == 9) {
            currentNames = wildAnimalNames;
            currentImages = wildAnimalImages;
            title = titles[9];
        } else if (categoryID == 10) {
            currentNames = insectNames;
            currentImages = insectImages;
            title = titles[10];
        }
        // pickPictures has to fill picked_img before game_set, which reads its positions 0 to 3.
        pickPictures();
        game_set();
    }

    /**
     * Picks the array for the odd picture by drawing an id from 0 to 10 and retrying through
     * recursion. A draw is rejected when the id equals categoryID, or when the array it maps to is
     * the current one. With flowers as category 1, for example, oddID 1 and oddID 5 both lead to
     * another draw, so nine of the eleven ids are accepted. The deepest call's assignment is the
     * one that remains.
     */
    private void pickOddCategory() {

        // Every id from 0 to 10 has a branch below, so oddImages is always set before the
        // reference check.
        oddID = getRandomNumber(0, 10);
        if (oddID != categoryID) {
            if (oddID == 0) {
                oddImages = bodyPartImages;

            } else if (oddID == 1) {
                oddImages = domesticAnimalImages;

            } else if (oddID == 2) {
                oddImages = aquaticAnimalImages;

            } else if (oddID == 3) {
                oddImages = insectImages;

            } else if (oddID == 4) {
                oddImages = wildAnimalImages;

            } else if (oddID == 5) {
                oddImages = flowerImages;
            } else if (oddID == 6) {
                oddImages = birdImages;

            } else if (oddID == 7) {
                oddImages = fruitImages;

            } else if (oddID == 8) {
                oddImages = vegetableImages;

            } else if (oddID == 9) {
                oddImages = shapeImages;

            } else if (oddID == 10) {
                oddImages = vehicleImages;

            }
            // the ids here are ordered differently from startRound, so also reject the current category itself
            if (oddImages == currentImages) {
                pickOddCategory();
            }
        } else {
            pickOddCategory();
        }

    }


    /**
     * Returns an int from min to max inclusive; for (0, 3), nextInt(4) gives 0 to 3. A new Random
     * is made on each call.
     */
    private int getRandomNumber(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    /**
     * Lays out one round. It draws the odd category, picks one of four layouts and records the odd
     * picture's slot in answer. For example, ans 0 puts the odd picture in the second view and
     * sets answer to 1. Each other view shows picked_img at its own slot index, so the category
     * picture at the odd slot's index goes unused. After that it writes and speaks the question.
     */
    private void game_set() {
        // This must come first, because every branch below loads a picture from oddImages.
        pickOddCategory();
        int ans = getRandomNumber(0, 3);
        if (ans == 0) {
            answer = 1;
            Glide.with(this).load(picked_img.get(0)).into(optionImage1);
            optionImage1.startAnimation(fade);
            Glide.with(this).load(getRandom(oddImages)).into(optionImage2);
            optionImage2.startAnimation(fade);
            Glide.with(this).load(picked_img.get(2)).into(optionImage3);
            optionImage3.startAnimation(fade);
            Glide.with(this).load(picked_img.get(3)).into(optionImage4);
            optionImage4.startAnimation(fade);
        } else if (ans == 1) {
            answer = 3;
            Glide.with(this).load(picked_img.get(0)).into(optionImage1);
            optionImage1.startAnimation(fade);
            Glide.with(this).load(picked_img.get(1)).into(optionImage2);
            optionImage2.startAnimation(fade);
            Glide.with(this).load(picked_img.get(2)).into(optionImage3);
            optionImage3.startAnimation(fade);
            Glide.with(this).load(getRandom(oddImages)).into(optionImage4);
            optionImage4.startAnimation(fade);
        } else if (ans == 2) {
            answer = 0;
            Glide.with(this).load(getRandom(oddImages)).into(optionImage1);
            optionImage1.startAnimation(fade);
            Glide.with(this).load(picked_img.get(1)).into(optionImage2);
            optionImage2.startAnimation(fade);
            Glide.with(this).load(picked_img.get(2)).into(optionImage3);
            optionImage3.startAnimation(fade);
            Glide.with(this).load(picked_img.get(3)).into(optionImage4);
            optionImage4.startAnimation(fade);
        } else if (ans == 3) {
            answer = 2;
            Glide.with(this).load(picked_img.get(0)).into(optionImage1);
            optionImage1.startAnimation(fade);
            Glide.with(this).load(picked_img.get(1)).into(optionImage2);
            optionImage2.startAnimation(fade);
            Glide.with(this).load(getRandom(oddImages)).into(optionImage3);
            optionImage3.startAnimation(fade);
            Glide.with(this).load(picked_img.get(3)).into(optionImage4);
            optionImage4.startAnimation(fade);
        }
        // The question ends with the category title that startRound chose, so it names the group
        // the three matching pictures belong to.
        ques_text = getString(R.string.whichofThis) + " " + title + "?";
        ques.setText(ques_text);
        // The same text is spoken 100 ms later at rate 1.0, through a Handler on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                baseClass.ConvertTextToSpeech(ques_text, 1.0F);
            }
        }, 100L);


    }

    /**
     * Draws at least length indices with replacement, and more until four images are picked, and
     * repeated draws are skipped. picked_img therefore ends up as a randomly ordered subset of at
     * least four distinct images, usually fewer than the category holds. This only appends, so
     * callers clear the lists first.
     */
    private void pickPictures() {

        Random random = new Random();
        int length = currentNames.length;
        for (int i = 0; i < length || picked_img.size() < 4; i++) {
            // One index is used for both arrays, which keeps each name paired with its image as
            // long as the two arrays stay aligned.
            int index = random.nextInt(length);

            // contains compares boxed Integers with equals, so the same drawable id is never added
            // twice even when drawn again.
            if (!picked_img.contains(currentImages[index])) {
                picked_img.add(currentImages[index]);
            }
            if (!picked_name.contains(currentNames[index])) {
                picked_name.add(currentNames[index]);
            }

        }
    }

    /**
     * Returns one element of the array chosen uniformly at random; an empty array makes nextInt
     * throw IllegalArgumentException.
     */
    public static int getRandom(int[] array) {
        return array[new Random().nextInt(array.length)];
    }


    /**
     * Maps the tapped view to its slot 0 to 3 and stores that in check before comparing, because
     * greet and wrong read check to place their icon. Disabled views deliver no clicks, so taps
     * during greet's pause never reach here.
     */
    @Override
    public void onClick(View v) {
        if (v == optionImage1) {
            check = 0;
            if (check == answer) {
                greet();

            } else {
                wrong();
            }
        } else if (v == optionImage2) {
            check = 1;
            if (check == answer) {
                greet();
            } else {
                wrong();
            }
        } else if (v == optionImage3) {
            check = 2;

            if (check == answer) {
                greet();
            } else {
                wrong();
            }
        } else if (v == optionImage4) {
            check = 3;
            if (check == answer) {
                greet();
            } else {
                wrong();
            }

        }

    }

    /**
     * A wrong tap disables nothing, so the child can keep trying; the cross stays on its slot
     * until greet's delayed runnable hides the icons.
     */
    public void wrong() {
        // Feedback is spoken at rate 1.1, slightly faster than the question's 1.0.
        baseClass.ConvertTextToSpeech(getString(R.string.wrong), 1.1F);
        Toast.makeText(this, "Incorrecto", Toast.LENGTH_SHORT).show();
        if (check == 0) {
            resultIcon1.setVisibility(View.VISIBLE);
            resultIcon1.setImageResource(R.drawable.cross_red);
        } else if (check == 1) {
            resultIcon2.setVisibility(View.VISIBLE);
            resultIcon2.setImageResource(R.drawable.cross_red);
        } else if (check == 2) {
            resultIcon3.setVisibility(View.VISIBLE);
            resultIcon3.setImageResource(R.drawable.cross_red);
        } else if (check == 3) {
            resultIcon4.setVisibility(View.VISIBLE);
            resultIcon4.setImageResource(R.drawable.cross_red);
        }

    }

    /**
     * All four options are disabled during the 1600 ms pause. The runnable below re-enables all
     * four and starts a new round, unless the screen has been left.
     */
    public void greet() {
        // Each branch disables all four options, in a different order, so a second tap cannot
        // score again while the next round is pending.
        int msgId;
        if (check == 0) {
            resultIcon1.setVisibility(View.VISIBLE);
            resultIcon1.setImageResource(R.drawable.tick);
            optionImage1.setEnabled(false);
            optionImage2.setEnabled(false);
            optionImage3.setEnabled(false);
            optionImage4.setEnabled(false);
        } else if (check == 1) {
            resultIcon2.setVisibility(View.VISIBLE);
            resultIcon2.setImageResource(R.drawable.tick);
            optionImage2.setEnabled(false);
            optionImage1.setEnabled(false);
            optionImage3.setEnabled(false);
            optionImage4.setEnabled(false);
        } else if (check == 2) {
            resultIcon3.setVisibility(View.VISIBLE);
            resultIcon3.setImageResource(R.drawable.tick);
            optionImage3.setEnabled(false);
            optionImage2.setEnabled(false);
            optionImage4.setEnabled(false);
            optionImage1.setEnabled(false);
        } else if (check == 3) {
            resultIcon4.setVisibility(View.VISIBLE);
            resultIcon4.setImageResource(R.drawable.tick);
            optionImage4.setEnabled(false);
            optionImage2.setEnabled(false);
            optionImage3.setEnabled(false);
            optionImage1.setEnabled(false);
        }
        // nextInt(3) gives 0, 1 or 2, which choose greatJob, great and keepItUp respectively.
        int rand = new Random().nextInt(3);
        if (rand == 0) {
            msgId = greatJobMsg;
        } else if (rand == 1) {
            msgId = greatMsg;
        } else {
            msgId = keepItUpMsg;
        }
        baseClass.ConvertTextToSpeech(getString(msgId), 1.1F);
        Toast.makeText(this, "Correcta", Toast.LENGTH_SHORT).show();
        // The 1600 ms delay leaves time for the tick and the spoken praise before the board
        // changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler keeps the runnable for the full delay even after the screen closes,
                // so this return stops it from touching views or starting speech afterwards.
                if (isFinishing() || isDestroyed()) return;
                optionImage1.setEnabled(true);
                optionImage2.setEnabled(true);
                optionImage3.setEnabled(true);
                optionImage4.setEnabled(true);
                // The lists must be cleared before startRound runs. pickPictures only appends entries
                // that are missing, and game_set reads positions 0..3, so images from the previous
                // category would otherwise keep filling the slots.
                picked_img.clear();
                picked_name.clear();
                // startRound picks a new category and already calls pickPictures and game_set for
                // it.
                startRound();
                ques.setText(" ");
                // Ticks and any crosses from wrong taps are hidden so that the new round shows no
                // marks.
                if (resultIcon1.getVisibility() == View.VISIBLE)
                    resultIcon1.setVisibility(View.INVISIBLE);
                if (resultIcon2.getVisibility() == View.VISIBLE)
                    resultIcon2.setVisibility(View.INVISIBLE);
                if (resultIcon3.getVisibility() == View.VISIBLE)
                    resultIcon3.setVisibility(View.INVISIBLE);
                if (resultIcon4.getVisibility() == View.VISIBLE)
                    resultIcon4.setVisibility(View.INVISIBLE);
                // pickPictures appends more pictures from the category startRound chose and leaves
                // positions 0 to 3 unchanged. game_set then redraws the odd picture, its slot and
                // the question over the round that startRound set up.
                pickPictures();
                game_set();
            }
        }, 1600);

    }


    @Override
    protected void onDestroy() {

        // tts is a static field of BaseClass; stopping it keeps speech from this screen from going
        // on after it is gone.
        if (BaseClass.tts != null) {
            baseClass.tts.stop();
        }
        // super.onDestroy runs last, after the speech has been stopped.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, by closing this screen; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
