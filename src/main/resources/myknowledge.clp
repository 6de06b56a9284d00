; Knowledge of the travel agency. Each message is printed in the format that biuro's update reads:
; text@N@type@options@attr@next for a question, and name#description[#article]@odpowiedz@x for a
; result.

(deftemplate miejsce (slot opis) (slot wypoczynek) (slot atrakcja))

(deffacts miejsca
	(miejsce (opis "Sopot#Kurort z molo i szerokimi plażami.") (wypoczynek morze) (atrakcja plaza))
	(miejsce (opis "Mierzeja Helska#Wąski półwysep z plażami od morza i zatoki.#Mierzeja_Helska") (wypoczynek morze) (atrakcja plaza))
	(miejsce (opis "Gdańsk#Stare Miasto, Dwór Artusa i Westerplatte.") (wypoczynek morze) (atrakcja zabytki))
	(miejsce (opis "Zakopane#Stoki narciarskie pod Tatrami.") (wypoczynek gory) (atrakcja narty))
	(miejsce (opis "Karpacz#Szlaki w Karkonoszach i na Śnieżkę.") (wypoczynek gory) (atrakcja wedrowki))
	(miejsce (opis "Kraków#Wawel, Rynek Główny i Kazimierz.") (wypoczynek miasto) (atrakcja zabytki))
	(miejsce (opis "Wrocław#Rynek, Ostrów Tumski i Panorama Racławicka.") (wypoczynek miasto) (atrakcja zabytki)))

(defrule powitanie
	=>
	(printout t "Witaj w biurze podróży! Pomożemy Ci wybrać miejsce.@0@null@przywitany@pytaj-wypoczynek" crlf))

(defrule pytaj-wypoczynek
	(pytaj-wypoczynek)
	=>
	(printout t "Jaki wypoczynek wolisz?@3@radio@morze@gory@miasto@wypoczynek@pytaj-atrakcje" crlf))

(defrule pytaj-atrakcje
	(pytaj-atrakcje)
	=>
	(printout t "Co chcesz robić na miejscu? Zaznacz wszystko, co lubisz.@4@checkbox@plaza@zabytki@narty@wedrowki@atrakcja@szukaj" crlf))

(defrule wynik
	(szukaj)
	(miejsce (opis ?opis) (wypoczynek ?w) (atrakcja ?a))
	(wypoczynek ?w)
	(atrakcja ?a)
	=>
	(assert (znaleziono))
	(printout t ?opis "@odpowiedz@x" crlf))

(defrule brak-wyniku
	(declare (salience -10))
	(szukaj)
	(not (znaleziono))
	=>
	(printout t "Niestety, nie znaleźliśmy miejsca dla Twoich kryteriów.@odpowiedz@x" crlf))
